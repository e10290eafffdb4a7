/*
 * Carries the single download_url string that Gson reads from an Excel export response.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseExcelExportData(
    @SerializedName("download_url") val download_url: String,
) : BaseResponse() {
}
