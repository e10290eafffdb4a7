/*
 * View contract for Hana registration: it holds its presenter, shows the credential URI and
 * displays dialogs.
 */
package app.payroll

import app.base.BaseView

interface HanaRegisterView : BaseView<HanaRegisterPresenter> {
    override var mPresenter: HanaRegisterPresenter
    suspend fun showCreateHanaCredential(uri: String)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
