package net.sydalor

import com.google.gson.annotations.SerializedName

/**
 * Response variant whose "error" key holds a single ErrorInfo; its fields stay publicly writable.
 */
open class ErrorResponse : BaseResponse() {
    @SerializedName("success")
    var success: Boolean = true

    @SerializedName("error")
    var error: ErrorInfo? = null
}
