/*
 * View contract that PaymentCardPresenter hands to its ApiCallback base class.
 */
package app.payment

import app.base.BaseView

/** View interface **/
interface PaymentCardView : BaseView<CardRegistrationView> {

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    fun showPaymentNoticePopup()
}
