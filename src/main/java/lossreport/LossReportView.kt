package lossreport

import app.base.BaseView

/**
 * View side of the loss report screen; the presenter slot is typed Any?, so callers must cast it
 * themselves.
 */
interface LossReportView : BaseView<LossReportPresenterContract> {

    override var mPresenter: Any?

    override fun showDialog(title: String, message: String, callback: (() -> Unit)?)
}
