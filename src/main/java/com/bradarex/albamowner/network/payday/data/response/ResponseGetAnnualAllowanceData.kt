/*
 * Describes the JSON reply carrying a store's annual_pay and retire_pay settings, which Gson fills
 * by each SerializedName key into the nested Data, AnnualPay and RetirePay classes. Only the
 * top-level data object is nullable; every field inside it is declared non-null.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseGetAnnualAllowanceData(
    @SerializedName("success")
    val success : Boolean,

    @SerializedName("data")
    val data : Data?

) : BaseResponse(){
    data class Data(
        @SerializedName("store_id")
        val storeId : String,

        @SerializedName("annual_pay")
        val annualPay : AnnualPay,

        @SerializedName("retire_pay")
        val retirePay : RetirePay
    )

    /**
     * The JSON key annual_pay names both the Data field holding this object and the Boolean field
     * inside it.
     */
    data class AnnualPay(
        @SerializedName("annual_pay_id")
        val annualPayId : Int,

        @SerializedName("annual_pay")
        val annualPay : Boolean,

        @SerializedName("annual_when_pay")
        val annualWhenPay : Int,

        @SerializedName("annual_when_year_month")
        val annualWhenYearMonth : Int
    )

    data class RetirePay(
        @SerializedName("retire_pay_id")
        val retirePayId : Int,
        @SerializedName("retire_pay")
        val retirePay : Int,
        @SerializedName("dc_enabled")
        val dcEnabled : Boolean,
        @SerializedName("db_enabled")
        val dbEnabled : Boolean
    )
}
