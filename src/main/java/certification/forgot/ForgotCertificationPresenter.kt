package certification.forgot

/**
 * Contract for sending and checking a password-reset verification code.
 */
interface ForgotCertificationPresenter {
    /**
     * 인증코드 전송 Api
     */
    fun sendVerificationCodeExt(userId: Int, type: Int)
    /**
     * 인증코드 검증 Api
     */
    fun verifyCodeExt(userId: Int, account: String, verificationCode: String)
}
