/*
 * Gson model of a salary-send reply: a success flag plus an optional data string, extending
 * BaseResponse.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponsePostPaySumSendSalary(
    @SerializedName("success")
    val success : Boolean,
    @SerializedName("data")
    val data : String?
) : BaseResponse()
