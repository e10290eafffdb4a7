/*
 * Contract for starting a password change from the old and the new password.
 */
package changepassword

interface ChangePasswordPresenter {
    fun changePassword(oldPassword: String, newPassword: String)
}
