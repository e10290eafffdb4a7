/*
 * Declares the sign-up verification screen contract: dialogs, a countdown timer and a wrong-code
 * notice.
 */
package signup.certification

import app.base.BaseView

interface CertificationSignupView : BaseView<CertificationCallback> {
    override var mPresenter: CertificationCallback
    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    fun renderCountDown(time: Int)
    fun noticeForWrongCertNum()
}
