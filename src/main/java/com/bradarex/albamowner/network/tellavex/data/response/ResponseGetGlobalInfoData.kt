/*
 * Maps the global-info reply's countryInfo array into a list of entries holding a country code,
 * name and phone code.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.sydalor.BaseResponse

data class ResponseGetGlobalInfoData(
    @SerializedName("countryInfo") val countryInfo: List<CountryInfo>
) : BaseResponse() {
    /**
     * Parcelize generates the Parcelable code, so one country entry can be passed through a Bundle
     * or Intent.
     */
    @Parcelize
    data class CountryInfo(
        @SerializedName("country_code") val countryCode: String,
        @SerializedName("country_name") val countryName: String,
        @SerializedName("country_phone_code") val countryPhoneCode: String
    ) : Parcelable
}
