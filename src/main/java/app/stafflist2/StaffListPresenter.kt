/*
 * Asks for staff data one page at a time, by page number.
 */
package app.stafflist2

interface StaffListPresenter {
    fun getStaffList(page: Int)
}
