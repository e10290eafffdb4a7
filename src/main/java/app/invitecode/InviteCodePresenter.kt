/*
 * The presenter call of the invite-code screen.
 */
package app.invitecode

interface InviteCodePresenter {
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun postValidInviteCode(inviteCode: String)
}
