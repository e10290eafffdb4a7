package lossreport

import app.base.BaseView

/**
 * View side of the loss report screen.
 */
interface LossReportView : BaseView<LossReportPresenterContract> {

    override var mPresenter: LossReportPresenterContract

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
