/*
 * Gson model for an invite reply, adding an invite_info object to the fields inherited from
 * BaseResponse.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseInviteData(
    @SerializedName("invite_info")
    val invite_info: Data
): BaseResponse() {

    /**
     * All three strings are nullable, so missing keys stay null.
     */
    data class Data(
        @SerializedName("code")
        val code: String?,

        @SerializedName("invite_message")
        val invite_message: String?,

        @SerializedName("detail_message")
        val detail_message: String?

    )

}
