/*
 * Contract for the loss insurance screen: its presenter and a dialog with an optional callback.
 */
package app.insurance.loss

import app.base.BaseView

interface LossInsuranceView : BaseView<LossHealthInsurancePresenter> {
    override var mPresenter: LossHealthInsurancePresenter
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
