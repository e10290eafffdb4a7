package app.disaster

/**
 * Presenter side of the industrial disaster loss screen.
 */
interface LossDisasterPresenter
