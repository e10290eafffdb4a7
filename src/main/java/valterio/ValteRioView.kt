/*
 * Contract the ValteRio screen implements, including a suspend save of the file at a download URL.
 */
package valterio

import app.base.BaseView

interface ValteRioView : BaseView<ValteRioCallback> {

    override var mPresenter: ValteRioCallback

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)

    suspend fun saveFileUsingMediaStore(downloadUrl: String)
}
