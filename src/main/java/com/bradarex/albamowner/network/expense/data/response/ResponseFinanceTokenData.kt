/*
 * Gson fills the single string from the JSON key "response"; other members come from
 * ErrorResponse.
 */
package com.bradarex.albamowner.network.expense.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.ErrorResponse

class ResponseFinanceTokenData(
    @SerializedName("response")
    val response: String
) : ErrorResponse()
