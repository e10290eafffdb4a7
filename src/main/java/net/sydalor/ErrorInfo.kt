package net.sydalor

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped error object holding status, message and errorMessage; the setters are private, so
 * outside code cannot assign these fields.
 */
open class ErrorInfo {
    @SerializedName("status")
    var status: Int? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("errorMessage")
    var errorMessage: String? = null
        private set
}
