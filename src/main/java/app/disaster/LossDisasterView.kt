/*
 * Contract the loss-disaster screen implements so its presenter can reach it and show dialogs.
 */
package app.disaster

import app.base.BaseView

interface LossDisasterView: BaseView<LossDisasterPresenter> {
    override var mPresenter: LossDisasterPresenter

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
