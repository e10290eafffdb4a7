package app.payroll

import app.base.BaseView

interface HanaRegisterView : BaseView<HanaRegisterPresenter> {
    var mPresenter: Any
    /**
     * Receives the request URI returned by a successful credential request.
     */
    suspend fun showCreateHanaCredential(uri: String)
    override fun showDialog(title: String, message: String, leftConfirm: () -> Unit)
}
