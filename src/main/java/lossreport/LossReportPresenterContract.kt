package lossreport

/**
 * Presenter side of the loss report screen.
 */
interface LossReportPresenterContract
