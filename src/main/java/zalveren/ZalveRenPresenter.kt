package zalveren

/**
 * Presenter side of the pension loss screen.
 */
interface ZalveRenPresenter
