/*
 * Declares presenter requests for loading a staff list by type and answering join requests.
 */
package app.staff.list

interface StaffListPresenter {
    fun getStaffList(type: Int)
    fun joinRequestApproval(staff_seq_fk: Int, state: Int)
}
