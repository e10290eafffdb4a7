/*
 * Presenter contract with one call that changes a listed commute time by index, hour and minute.
 */
package app.commute

interface ChangeCommuteTimePresenterContract {
    fun changeCommuteTimeList(index : Int, morningTime: String, hour: Int, minute: Int)
}
