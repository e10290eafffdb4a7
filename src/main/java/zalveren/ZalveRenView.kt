/*
 * Screen contract that exposes its presenter and a dialog with an optional callback.
 */
package zalveren

import app.base.BaseView

interface ZalveRenView : BaseView<ZalveRenPresenter> {
    override var mPresenter: ZalveRenPresenter
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
