/*
 * Maps a JSON body with Gson. It holds an image server host string and an optional list of users.
 * Each user carries names, a user id, a username, contact fields, creation date strings and a
 * profile image value.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * users defaults to null when the constructor is called without it, so callers must handle a
 * missing list as well as an empty one.
 */
data class ResponseFindAccountData(
    @SerializedName("img_server_host")
    val imgServerHost: String,


    @SerializedName("users")
    val users: List<User>? = null
) : BaseResponse()
{
    /**
     * Only email and phone are nullable, and they are var so they can be reassigned after parsing;
     * every other field is read-only and non-null.
     */
    data class User(
        @SerializedName("converted_created_at")
        val convertedCreatedAt: String,

        @SerializedName("created_at")
        val createdAt: String,

        @SerializedName("email")
        var email: String?,

        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,

        @SerializedName("phone")
        var phone: String?,

        @SerializedName("profile_img")
        val profileImg: String,

        @SerializedName("user_id")
        val userId: Int,

        @SerializedName("username")
        val username: String
    )
}
