/*
 * Describes a server response, extending BaseResponse, that carries a nullable list of postings
 * passed within a store from one user to another. Gson binds each field to its snake_case JSON
 * key.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseNoticeData(
    @SerializedName("postings")
    val postings: ArrayList<Postings>? = null
) : BaseResponse() {
    /**
     * Every field except sourceType is nullable, and isRead arrives as an Int rather than a
     * Boolean.
     */
    data class Postings(
        @SerializedName("postings_id") val postingsId: Int?,
        @SerializedName("store_id") val storeId: Int?,
        @SerializedName("from_user_id") val fromUserId: Int?,
        @SerializedName("to_user_id") val toUserId: Int?,
        @SerializedName("contents") val contents: String?,
        @SerializedName("message_type") val messageType: Int?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("is_read") val isRead: Int?,
        @SerializedName("profile_img") val profileImg: String?,
        @SerializedName("username") val username: String?,
        @SerializedName("source_type") val sourceType: Int
    )
}
