/*
 * Gson fills these classes from the JSON response; when the entity key is missing, entity is left
 * null.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseGetStaffAgreeData(@SerializedName("entity") val entity : Entity?): BaseResponse() {

    /**
     * Both values are plain Int. Gson leaves them at 0 when a key is absent from the JSON.
     */
    data class Entity(
        @SerializedName("service_terms_id") val service_terms_id: Int
        ,@SerializedName("is_agree") val is_agree: Int
    )
}
