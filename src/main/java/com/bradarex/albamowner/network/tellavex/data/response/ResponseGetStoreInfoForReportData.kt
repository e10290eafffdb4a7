/*
 * Describes a store report reply for Gson: the reply wraps one Data object under "data", which
 * holds the owner's details and one nested StoreInfoForUpdateVO with the store's own fields.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * Extends BaseResponse, so Gson also reads any fields that class declares from this same JSON
 * object.
 */
data class ResponseGetStoreInfoForReportData(
    @SerializedName("data")
    val storeData: Data
) : BaseResponse() {
    data class Data(
        @SerializedName("userId") val userId: Int,
        @SerializedName("salaryId") val salaryId: Int,
        @SerializedName("companyOwnerName") val companyOwnerName: String?,
        @SerializedName("certificateNo") val certificateNo: String?,
        @SerializedName("signatureImg") val signatureImg: String?,
        @SerializedName("faxNumber") val faxNumber: String?,
        @SerializedName("storeInfoForUpdateVO") val storeInfoForUpdateVO: StoreInfoForUpdateVO
    ) {
        /**
         * Gson fills these fields without Kotlin null checks, so a missing key leaves a non-null
         * String as null, an Int as 0 and a Boolean as false.
         */
        data class StoreInfoForUpdateVO(
            @SerializedName("store_id") val storeId: Int,
            @SerializedName("store_name") val storeName: String,
            @SerializedName("storeDbName") val storeDbName: String?,
            @SerializedName("address") val address: String?,
            @SerializedName("detail_address") val detailAddress: String?,
            @SerializedName("detail_address2") val detailAddress2: String?,
            @SerializedName("postal_code") val postalCode: String?,
            @SerializedName("nick_id") val nickId: String,
            @SerializedName("store_phone") val storePhone: String?,
            @SerializedName("city_code_e") val cityCodeE: Int?,
            @SerializedName("city_detail_code_e") val cityDetailCodeE: Int?,
            @SerializedName("city_name_e") val cityNameE: String?,
            @SerializedName("city_detail_e") val cityDetailE: String?,
            @SerializedName("country_code") val countryCode: String,
            @SerializedName("card_info") val cardInfo: Boolean,
            @SerializedName("countryPhoneCode") val countryPhoneCode: String
        )
    }
}
