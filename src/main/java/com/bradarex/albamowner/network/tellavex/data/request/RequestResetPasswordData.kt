/*
 * Carries a new password with its reset token and user id.
 */
package com.bradarex.albamowner.network.tellavex.data.request

import com.google.gson.annotations.SerializedName

data class RequestResetPasswordData(
    @SerializedName("new_password")
    val new_password : String ,
    @SerializedName("new_password_token")
    val new_password_token : String,
    @SerializedName("user_id")
    val user_id: Int
)
