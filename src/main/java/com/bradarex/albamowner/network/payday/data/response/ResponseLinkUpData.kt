/*
 * Gson model adding a success flag to ResponseBasicPayday's fields.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName

data class ResponseLinkUpData(
    @SerializedName("success")
    val success: Boolean
) : ResponseBasicPayday()
