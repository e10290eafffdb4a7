/*
 * Binds the report screen to its presenter type and declares the dialog InsurancePresenter calls.
 */
package app.insurance

import app.base.BaseView

/**
 * View side of the signature screen that files a 4-insurance report.
 */
interface InsuranceReportView : BaseView<InsuranceReportContract.Presenter> {
    override var mPresenter: InsuranceReportContract.Presenter

    /**
     * InsurancePresenter passes a null title and puts its navigation in the callback.
     */
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
