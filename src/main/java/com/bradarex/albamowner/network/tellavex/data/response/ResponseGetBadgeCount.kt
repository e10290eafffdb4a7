/*
 * Holds one integer read from the data key, alongside BaseResponse's own members.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseGetBadgeCount(

    @SerializedName("data")
    val data : Int

) : BaseResponse()
