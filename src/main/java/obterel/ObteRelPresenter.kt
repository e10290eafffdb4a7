/*
 * Declares suspend operations to load the stored store's details, save edited store details, and
 * fetch city or district location lists.
 */
package obterel

import address.AddressType

interface ObteRelPresenter {
    suspend fun getStoreInfoForReport()

    suspend fun editStoreInfo(
        storeId: String,
        storeName: String,
        storeType: Int,
        address: String,
        floor: Int,
        seats: Int,
        phone: String,
        email: String
    )

    suspend fun loadingLocationReport(regionType: AddressType, cityCode: Int?)
}
