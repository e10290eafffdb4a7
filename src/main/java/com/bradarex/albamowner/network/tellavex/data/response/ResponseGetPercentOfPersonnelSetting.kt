/*
 * Holds five Float values read from the reply's data object, one for each key from step1 to step5.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseGetPercentOfPersonnelSetting(
    @SerializedName("data") val data: Data
) : BaseResponse() {
    /**
     * Values are kept as received, with no range or ordering check across the five steps.
     */
    data class Data(
        @SerializedName("step1") val step1: Float,
        @SerializedName("step2") val step2: Float,
        @SerializedName("step3") val step3: Float,
        @SerializedName("step4") val step4: Float,
        @SerializedName("step5") val step5: Float
    )
}
