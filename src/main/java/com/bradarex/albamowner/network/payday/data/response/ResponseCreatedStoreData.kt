/*
 * Gson fills these classes from a store-creation reply, with the ids nested under the "data" key
 * beside a success flag.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseCreatedStoreData(
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean?
) : BaseResponse() {
    /**
     * Each id is nullable, so a key missing from the reply leaves null.
     */
    data class Data(
        @SerializedName("companyId")
        val companyId: Long?,
        @SerializedName("storeId")
        val storeId: Long?,
        @SerializedName("tellavexStoreId")
        val tellavexStoreId: Long?
    )
}
