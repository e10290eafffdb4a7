/*
 * View contract that holds its presenter and shows dialogs with an optional callback.
 */
package draneza

import app.base.BaseView

interface AcqDraneZaView : BaseView<AcqDraneZaContract> {
    override var mPresenter: AcqDraneZaContract

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
