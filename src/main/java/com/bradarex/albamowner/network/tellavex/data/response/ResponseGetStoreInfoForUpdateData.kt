/*
 * Gson maps the server's store-info-for-update JSON onto these classes: the BaseResponse subclass
 * holds one StoreInfoForUpdateVO taken from the key storeInfoForUpdateVO.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseGetStoreInfoForUpdateData(
    @SerializedName("storeInfoForUpdateVO") val storeInfoForUpdateVO: StoreInfoForUpdateVO
) : BaseResponse() {

    /**
     * Keys mix snake_case and camelCase exactly as written. Fields typed Any take whatever JSON
     * value arrives, so under Gson's defaults a number there comes back as a Double.
     */
    data class StoreInfoForUpdateVO(
        @SerializedName("address") val address: String,
        @SerializedName("card_info") val cardInfo: Boolean,
        @SerializedName("city_code_e") val cityCodeE: Int?,
        @SerializedName("city_detail_code_e") val cityDetailCodeE: Int?,
        @SerializedName("city_detail_e") val cityDetailE: String,
        @SerializedName("city_name_e") val cityNameE: String,
        @SerializedName("country_code") val countryCode: String,
        @SerializedName("countryPhoneCode") val countryPhoneCode: String,
        @SerializedName("detail_address") val detailAddress: String,
        @SerializedName("detail_address2") val detailAddress2: Any,
        @SerializedName("nick_id") val nickId: String,
        @SerializedName("postal_code") val postalCode: Any,
        @SerializedName("storeDbName") val storeDbName: Any,
        @SerializedName("store_id") val storeId: Int,
        @SerializedName("store_name") val storeName: String,
        @SerializedName("store_phone") val storePhone: String
    )

}
