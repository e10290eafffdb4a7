package obronex

import app.base.BaseView

/**
 * Presenter slot is typed Any?, so callers must cast it to the token source.
 */
interface ImportCertView: BaseView<ImportCertTokenSource> {
    override var mPresenter: Any?
    suspend fun financeTokenReflect(financeToken: String)
    override fun showDialog(title: String, message: String, callback: (() -> Unit)?)
}
