/*
 * Reads the new_password_token string from a verification reply, on top of the BaseResponse
 * fields.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseVerifyCodeExtData(
    @SerializedName("new_password_token")
    val newPasswordToken:String
) : BaseResponse () {
}
