package pension

/**
 * Presenter side of the national pension acquisition screen.
 */
interface AcqNationalPensionPresenter
