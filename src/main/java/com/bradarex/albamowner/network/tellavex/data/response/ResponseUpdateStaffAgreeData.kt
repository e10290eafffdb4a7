/*
 * Model for the reply to a staff agreement update, echoing one terms entry.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseUpdateStaffAgreeData(
    @SerializedName("entity")
    val entity: Entity?
) : BaseResponse() {
    /**
     * Holds which service terms entry was updated and its agree flag, both as integers.
     */
    data class Entity(
        @SerializedName("service_terms_id")
        val service_terms_id: Int,
        @SerializedName("is_agree")
        val is_agree: Int
    )
}
