/*
 * Holds a commute policy response that Gson builds from JSON. The outer class carries the salary
 * day and salary policy, and the nested CommutePolicyRequest carries the store's time settings.
 * Gson matches the @SerializedName keys rather than the property names, so a property can be
 * renamed without changing the JSON.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * salaryPolicy is typed Any, so Gson fills it with whatever JSON shape arrives, such as a map,
 * list, string or number, and callers must check its type.
 */
data class ResponseCommutePolicyData(
    @SerializedName("commutePolicyRequest") val commutePolicyRequest: CommutePolicyRequest,
    @SerializedName("salary_day") val salaryDay: Int,
    @SerializedName("salary_policy") val salaryPolicy: Any
) : BaseResponse() {
    /**
     * applyTime is also Any, and the nullable Int fields come back null when the JSON omits or
     * nulls their keys.
     */
    data class CommutePolicyRequest(
        @SerializedName("apply_date") val applyDate: Long?,
        @SerializedName("apply_date_off") val applyDateOff: Int?,
        @SerializedName("applyTime") val applyTime: Any,
        @SerializedName("break_time") val breakTime: Int?,
        @SerializedName("break_time_on_off") val breakTimeOnOff: Int?,
        @SerializedName("enuri_time") val enuriTime: Int?,
        @SerializedName("enuri_time_e") val enuriTimeE: Int?,
        @SerializedName("min_working_time") val minWorkingTime: Int,
        @SerializedName("min_working_time_enabled") val minWorkingTimeEnabled: Boolean,
        @SerializedName("store_id") val storeId: Int,
        @SerializedName("unit_time") val unitTime: Int?
    )
}
