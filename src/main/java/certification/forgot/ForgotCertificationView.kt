package certification.forgot

import app.base.BaseView

/**
 * View side of the verification screen.
 */
interface ForgotCertificationView : BaseView<ForgotCertificationPresenter> {
    override var mPresenter: ForgotCertificationPresenter

    override fun showDialog(title: String?, message: String, callback: (() -> Unit)?)
    /**
     * 카운트 다운 설정
     */
    fun renderCountDown(secondsFromNow: Int)
    /**
     * 잘못된 인증번호 입력
     */
    fun noticeForWrongCertNum()
}
