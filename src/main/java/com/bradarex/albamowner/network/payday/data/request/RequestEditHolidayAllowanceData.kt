/*
 * Defines a request body for Gson, which writes each property under the snake_case JSON key in its
 * SerializedName annotation rather than under its Kotlin name.
 */
package com.bradarex.albamowner.network.payday.data.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and must be passed to the constructor. The three weekly pay amounts and
 * retireNextOption go out as JSON numbers, and the rest go out as strings. Renaming a property
 * keeps its key, but changing a type changes the JSON.
 */
data class RequestEditHolidayAllowanceData(
    @SerializedName("monthly_weekly_pay_id") val monthlyWeeklyPayId:String,
    @SerializedName("daily_weekly_pay_id") val dailyWeeklyPayId:String,
    @SerializedName("hourly_weekly_pay_id") val hourlyWeeklyPayId:String,
    @SerializedName("weekly_pay") val weeklyPay:String,
    @SerializedName("weekly_salary_pay") val weeklySalaryPay:Int,
    @SerializedName("weekly_daily_pay") val weeklyDailyPay:Int,
    @SerializedName("weekly_hourly_pay") val weeklyHourlyPay:Int,
    @SerializedName("detail_time_option") val detailTimeOption:String,
    @SerializedName("detail_day_option") val detailDayOption:String,
    @SerializedName("retire_shortage_option") val retireShortageOption:String,
    @SerializedName("retire_next_option") val retireNextOption:Int,
    @SerializedName("retire_next_shortage_option") val retireNextShortageOption:String,
    @SerializedName("last_pay_option") val lastPayOption:String,
    @SerializedName("calc_time_option") val calcTimeOption:String,
    @SerializedName("calc_day_option") val calcDayOption:String
)
