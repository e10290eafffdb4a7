/*
 * Gson maps the response's "data" string onto this BaseResponse subclass for a retired contract
 * download.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

class ResponseRetiredContractDownloadData(
    @SerializedName("data")
    val data: String
) : BaseResponse()
