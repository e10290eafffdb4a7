/*
 * View contract holding its token-source presenter and receiving a nullable finance token through
 * a suspend call.
 */
package obronex

import app.base.BaseView

interface ImportCertView: BaseView<ImportCertTokenSource> {
    override var mPresenter: ImportCertTokenSource
    suspend fun financeTokenReflect(financeToken: String?)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
