/*
 * Declares the presenter actions: load the user's role and, suspending, the badge count.
 */
package prineto

interface PrineToContract {

    fun getUserAuthority()

    suspend fun getBadgeCount()

}
