package app.insurance.view

/**
 * Presenter side of the acquisition report screen.
 */
interface AcquisitionPresenter
