/*
 * Without SerializedName, the JSON keys must match these property names exactly.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import net.sydalor.BaseResponse

data class ResponseUpdateProfileImageData(
    val img_server_host:String,
    val profile_img_url:String,
) : BaseResponse() {
}
