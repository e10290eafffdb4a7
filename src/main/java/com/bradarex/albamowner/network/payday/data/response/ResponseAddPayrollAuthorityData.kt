/*
 * Gson reads the account details from "data" and the outcome flag from "success". Keys are matched
 * by name, so the order of the fields does not affect parsing.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

//급여담당자 권한 부여 Response
data class ResponseAddPayrollAuthorityData (
    @SerializedName("data")
    val data :Data,

    @SerializedName("success")
    val success :Boolean,
) : BaseResponse() {
    /**
     * The JSON key reset_password maps to resetPassword through SerializedName, so renaming the
     * Kotlin field leaves parsing intact.
     */
    data class Data (
        @SerializedName("name")
        val name :String,

        @SerializedName("email")
        val email :String,

        @SerializedName("reset_password")
        val resetPassword :String,
    )
}
