package net.sydalor

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped base for API responses with nullable return_code and return_message fields.
 */
open class BaseResponse {
    @SerializedName("return_code")
    var returnCode: Int? = null

    @SerializedName("return_message")
    var returnMessage: String? = null
}
