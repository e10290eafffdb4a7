/*
 * Narrows BaseView to a screen backed by a SeldaLinPresenter that can show dialogs.
 */
package app.seldalin

import app.base.BaseView

interface WifiSelectView: BaseView<SeldaLinPresenter> {
    override var mPresenter: SeldaLinPresenter
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
