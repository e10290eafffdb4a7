package certification

interface CertificationForEmailPresenter {
    /**
     * Sends a verification code to the e-mail address.
     */
    fun verification(email: String)

    fun verifyCodeExt(email: String, verifyCationCode: String)
}
