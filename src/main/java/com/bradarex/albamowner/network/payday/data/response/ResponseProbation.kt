/*
 * Gson model of a store's probation reply, with the details nested under the data key.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseProbation(
    @SerializedName("success")
    val success : Boolean,
    @SerializedName("data")
    val data : Response,
) : BaseResponse() {
    /**
     * SerializedName maps the snake_case keys to these camelCase fields, and probation_wage_ratio
     * is read as a Float.
     */
    data class Response(
        @SerializedName("store_id")
        val storeId : Int,
        @SerializedName("probation_exist")
        val probationExist : Boolean,
        @SerializedName("probation_wage_ratio")
        val probationWageRatio : Float,
    )
}
