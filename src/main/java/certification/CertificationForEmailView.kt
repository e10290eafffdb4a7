package certification

import app.base.BaseView

/**
 * E-mail code screen; renderCountDown receives the code lifetime in seconds.
 */
interface CertificationForEmailView : BaseView<CertificationForEmailPresenter> {
    fun renderCountDown(millis: Int)
    fun noticeForWrongCertNum()
}
