/*
 * Parses the card-registration reply into an amount, the next payment time kept as a raw String,
 * and a service store id.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseRegisterCardData (
    @SerializedName("amount") val amount: Int,
    @SerializedName("next_payment_at") val nextPaymentAt: String,
    @SerializedName("service_store_id") val serviceStoreId: Int,
) : BaseResponse()
