/*
 * Names the presenter type that InsuranceReportView binds through BaseView.
 */
package app.insurance

/**
 * Contract of the signature screen that files a 4-insurance report.
 */
interface InsuranceReportContract {
    /**
     * A marker with no members; InsurancePresenter implements it.
     */
    interface Presenter
}
