package certification.forgot

import app.base.BaseView

/**
 * View side of the verification screen; presenter accessors are typed Any.
 */
interface ForgotCertificationView : BaseView<ForgotCertificationPresenter> {
    fun getMPresenter(): Any
    fun setMPresenter(presenter: Any)

    override fun showDialog(title: String, message: String, doAction: () -> Unit)
    /**
     * 카운트 다운 설정
     */
    fun renderCountDown(secondsFromNow: Int)
    /**
     * 잘못된 인증번호 입력
     */
    fun noticeForWrongCertNum()
}
