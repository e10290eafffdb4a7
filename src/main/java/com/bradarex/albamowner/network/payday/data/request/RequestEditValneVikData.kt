/*
 * Groups the fields of an edit request: per-weekday flags, working hours, break-time options,
 * income-type flags and salary settings, with flags held as Int and most other values as String.
 */
package com.bradarex.albamowner.network.payday.data.request

import com.bradarex.albamowner.network.payday.data.response.ResponseGetValneVikData

/**
 * Break times use the nested BreakTime type of ResponseGetValneVikData, so a list read from that
 * response can be passed back here without conversion.
 */
data class RequestEditValneVikData(
    val week_sun_flag: Int,
    val week_mon_flag: Int,
    val week_tue_flag: Int,
    val week_wed_flag: Int,
    val week_thu_flag: Int,
    val week_fri_flag: Int,
    val week_sat_flag: Int,

    val work_start_hour: String,
    val work_end_hour: String,

    val break_time_option: String,
    val break_time_work_hour: String,
    val break_time_work_rest_minute: String,
    val break_time_work_staff_differ: Int,
    val break_time_specify_time_json: ArrayList<ResponseGetValneVikData.BreakTime>,

    val income_employee_flag: Int,
    val income_daily_flag: Int,
    val income_business_flag: Int,
    val income_etc_flag: Int,
    val income_retire_flag: Int,

    val work_salary_exist: Int,
    val work_salary_option: String,
    val work_hourly_exist: Int,
    val work_round_pay: String
)
