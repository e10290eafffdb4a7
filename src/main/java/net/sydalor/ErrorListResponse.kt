package net.sydalor

import com.google.gson.annotations.SerializedName

/**
 * Response variant whose JSON "error" key holds an array of FieldError; success defaults to true
 * when absent.
 */
class ErrorListResponse : BaseResponse() {
    @SerializedName("success")
    var success: Boolean = true
        private set

    @SerializedName("error")
    var errors: Array<FieldError>? = null
        private set
}
