/*
 * Carries six strings for annual_* and retire_* values, plus db_enabled and dc_enabled as Ints.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestEditAnnualAllowanceData(
    val annual_pay: String,
    val annual_pay_id: String,
    val annual_when_pay: String,
    val annual_when_year_month: String,
    val db_enabled: Int,
    val dc_enabled: Int,
    val retire_pay: String,
    val retire_pay_id: String,
)
