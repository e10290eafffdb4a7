/*
 * Holds the pay-day settings for a salary-day edit request (pay method, pay days, holiday handling
 * and calculation period), all as strings.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestEditSalaryDayData(
    val payMethod: String,
    val payMonthDay: String,
    val payWeekDay: String,
    val payHolidayMethod: String,
    val calcMonthStartMonth: String,
    val calcMonthStartDay: String,
    val calcMonthEndMonth: String,
    val calcMonthEndDay: String,
)
