package commute.device

import app.base.BaseView

/**
 * View for the device registration screen.
 */
interface SeldaLinView : BaseView<SeldaLinPresenter> {
    override var mPresenter: SeldaLinPresenter

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
