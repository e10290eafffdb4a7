/*
 * View contract for the transfer screen, holding its token source and receiving a nullable finance
 * token.
 */
package obronex

import app.base.BaseView

interface TransferMainView : BaseView<TransferTokenSource> {
    override var mPresenter: TransferTokenSource
    suspend fun financeTokenReflect(financeToken: String?)
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
