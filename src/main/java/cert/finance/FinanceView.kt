/*
 * Screen side of the finance flow: it holds its presenter and receives finishFinance after a
 * successful request.
 */
package cert.finance

import app.base.BaseView

interface FinanceView: BaseView<FinancePresenter> {
    suspend fun finishFinance()

    override var mPresenter: FinancePresenter

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
}
