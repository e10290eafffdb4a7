/*
 * Presenter contract for setting a new password without a login.
 */
package resetwithoutlogin

interface ResetWithoutLoginPresenter {
    /**
     * newPasswordToken is the token verifyCodeExt returned for this userId.
     */
    fun resetPassword(password: String, newPasswordToken: String, userId: Int)
}
