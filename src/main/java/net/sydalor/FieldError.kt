package net.sydalor

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped per-field error; field and message are private without accessors, so only status is
 * readable outside.
 */
open class FieldError {
    @SerializedName("status")
    var status: Int? = null
        private set

    @SerializedName("field")
    private var field: String? = null

    @SerializedName("message")
    private var message: String? = null
}
