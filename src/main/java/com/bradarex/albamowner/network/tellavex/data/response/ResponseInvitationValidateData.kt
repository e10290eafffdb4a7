/*
 * Result of validating an invitation. Data comes from the JSON key data and holds the target store
 * and role, the email, an optional phone and the code, with expiredAt kept as unparsed text.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

class ResponseInvitationValidateData(
    @SerializedName("data") val invitationData: Data
) : BaseResponse() {

    data class Data(
        @SerializedName("storeId") val storeId: Int,
        @SerializedName("roleId") val roleId: Int,
        @SerializedName("email") val email: String,
        @SerializedName("phone") val phone: String?,
        @SerializedName("invitationCode") val invitationCode: String,
        @SerializedName("expiredAt") val expiredAt: String
    )

}
