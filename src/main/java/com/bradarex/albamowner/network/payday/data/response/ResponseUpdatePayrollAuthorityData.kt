/*
 * Models the Gson-parsed reply to a payroll authority update: a success flag plus a nested Data
 * object holding a user id and a list of store ids.
 */
package com.bradarex.albamowner.network.payday.data.response

import net.sydalor.BaseResponse
import com.google.gson.annotations.SerializedName

data class ResponseUpdatePayrollAuthorityData(
    @field:SerializedName("data") val data: Data,
    @field:SerializedName("success") val success: Boolean
) : BaseResponse() {
    /**
     * Ids here are Int, unlike the Long ids in the template model.
     */
    data class Data(
        @field:SerializedName("store_ids") val storeIds: List<Int>,
        @field:SerializedName("user_id") val userId: Int,
    )
}
