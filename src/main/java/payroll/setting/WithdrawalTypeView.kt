package payroll.setting

import app.base.BaseView

/**
 * Screen that shows the bank code the store chose before.
 */
interface WithdrawalTypeView : BaseView<WithdrawalTypeActions> {
    var mPresenter: Any

    override fun showDialog(myMsg: String, yesText: String, yesAction: () -> Unit)
    fun showPreviousSelectedType(bankCode: String)
}
