/*
 * Declares the contract the withdrawal-type presenter reports to, including a way to show the
 * previously chosen bank code.
 */
package payroll.setting

import app.base.BaseView

interface WithdrawalTypeView : BaseView<WithdrawalTypeActions> {
    override var mPresenter: WithdrawalTypeActions

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    fun showPreviousSelectedType(bankCode: String)
}
