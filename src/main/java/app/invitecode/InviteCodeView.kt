/*
 * The invite-code screen's view, able to open sign-up.
 */
package app.invitecode

import app.base.BaseView

/**
 * goSignUp suspends and is called after validation succeeds.
 */
interface InviteCodeView : BaseView<InviteCodePresenter> {
    /**
     * Opens sign-up with the invited e-mail preset and the invite code to send with it.
     */
    suspend fun goSignUp(email: String, inviteCode: String)
}
