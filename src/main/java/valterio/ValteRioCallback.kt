/*
 * Declares the presenter actions a ValteRio view triggers: a ranged export and a role lookup.
 */
package valterio

interface ValteRioCallback {
    fun downloadExcel(startDate: Long, endDate: Long)

    fun getUserAuthority()
}
