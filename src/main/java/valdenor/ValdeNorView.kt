/*
 * Contract the ValdeNor screen implements so its presenter can show dialogs and a resign guide
 * popup.
 */
package valdenor

import app.base.BaseView

interface ValdeNorView : BaseView<ValdeNorCallback> {

    override var mPresenter: ValdeNorCallback

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

    fun showResignGuidePopup()
}
