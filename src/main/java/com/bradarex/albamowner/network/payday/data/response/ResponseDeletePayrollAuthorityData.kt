/*
 * Gson maps a payroll-authority deletion reply here, reading both "data" and "success" as strings
 * rather than a boolean.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseDeletePayrollAuthorityData(
    @SerializedName("data")
    val `data`: String,
    @SerializedName("success")
    val success: String
) : BaseResponse()
