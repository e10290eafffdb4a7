/*
 * Gson-mapped sign-up response carrying a nullable user id and a nullable pay policy block, keyed
 * by the SerializedName strings, so callers must handle either being absent. Both extend
 * BaseResponse, so they share its common response fields.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

data class ResponseSignUpData(
    @SerializedName("payPolicyInfo")
    val payPolicyInfo: PayPolicyInfo?,
    @SerializedName("user_id")
    val userId: String?
): BaseResponse() {
    /**
     * Every field except storeName has a Kotlin default, so the class gets no no-argument
     * constructor; an omitted numeric key reads as 0 and an omitted flag as false. storeName stays
     * nullable and must be null-checked before use.
     */
    data class PayPolicyInfo(
        @SerializedName("break_time")
        val breakTime: Int = 0,
        @SerializedName("enuri_time")
        val enuriTime: Int = 0,
        @SerializedName("enuri_time_e")
        val enuriTimeE: Int = 0,
        @SerializedName("extra_salary")
        val extraSalary: Boolean = false,
        @SerializedName("holiday_salary")
        val holidaySalary: Boolean = false,
        @SerializedName("insurance_salary")
        val insuranceSalary: Boolean = false,
        @SerializedName("minimun_time")
        val minimunTime: Int = 0,
        @SerializedName("night_salary")
        val nightSalary: Boolean = false,
        @SerializedName("salary_day")
        val salaryDay: Int = 0,
        @SerializedName("service_type")
        val serviceType: Int = 0,
        @SerializedName("store_id")
        val storeId: Int = 0,
        @SerializedName("store_name")
        val storeName: String?,
        @SerializedName("unit_time")
        val unitTime: Int = 0,
        @SerializedName("vacation_salary")
        val vacationSalary: Boolean = false,
        @SerializedName("week_salary")
        val weekSalary: Boolean = false
    )
}
