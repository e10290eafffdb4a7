package commute.device

import app.base.BaseView

/**
 * View for the device registration screen; presenter accessors are typed Any.
 */
interface SeldaLinView : BaseView<SeldaLinPresenter> {
    fun getMPresenter(): Any
    fun setMPresenter(presenter: Any)

    override fun showDialog(title: String, message: String, doAction: () -> Unit)
}
