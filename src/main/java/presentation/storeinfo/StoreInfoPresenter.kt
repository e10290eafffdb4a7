/*
 * Loads the store data that a report needs.
 */
package presentation.storeinfo

interface StoreInfoPresenter {
    suspend fun getStoreInfoForReport()
}
