package signup.certification

import app.base.BaseView

/**
 * Screen for the signup code step; it shows the countdown and wrong-code notices.
 */
interface CertificationSignupView : BaseView<CertificationCallback> {
    var mPresenter: Any
    override fun showDialog(myMsg:String, yesText:String, yesAction: () -> Unit)
    fun renderCountDown(time: Int)
    fun noticeForWrongCertNum()
}
