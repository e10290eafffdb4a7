/*
 * A single suspending operation that sends a staff invitation.
 */
package app.stafflist

interface StaffInvitePresenter {
    suspend fun inviteStaff()
}
