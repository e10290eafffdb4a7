/*
 * Callbacks for a working-hours screen; the confirm call carries hours as an Int.
 */
package app.workinghours

interface WorkingHoursView {
    fun minWorkingHours()
    fun minWorkingHoursConfirm(hours : Int)
}
