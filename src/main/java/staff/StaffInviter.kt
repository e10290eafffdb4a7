/*
 * Presenter contract: one suspending inviteStaff call, with results delivered through the view.
 */
package staff

interface StaffInviter {
    suspend fun inviteStaff()
}
