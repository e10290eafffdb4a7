package valrirel

/**
 * Presenter side of the industrial disaster sub-category screen.
 */
interface AcqDraneZaPresenter
