package com.bradarex.albamowner.network.payday.data.request

/**
 * Request body for editing extra pay rates, one set per pay type: monthly, daily and hourly.
 * Ratios are strings and enabled flags are Ints, exactly as this class declares them. Night and
 * holiday pay carry no daily ratio or flag; only overtime has one.
 */
data class RequestEditOvertimePayData(
    val monthly_extra_pay_id: String,   // 월급 가산수당 ID
    val daily_extra_pay_id: String,     // 일급 가산수당 ID
    val hourly_extra_pay_id: String,    // 시급 가산수당 ID

    val overtime_pay: Int,              // 연장수당
    val night_pay: Int,                 // 야간수당
    val holiday_pay: Int,               // 휴일수당

    // 연장근로 가산수당
    val overtime_salary_pay_ratio: String, // 배율 – 월급
    val overtime_daily_pay_ratio: String,  // 배율 – 일급
    val overtime_hourly_pay_ratio: String, // 배율 – 시급

    val overtime_salary_pay_enabled: Int, // 사용여부 – 월급
    val overtime_daily_pay_enabled: Int,  // 사용여부 – 일급
    val overtime_hourly_pay_enabled: Int, // 사용여부 – 시급

    // 야간근로 가산수당
    val night_salary_pay_ratio: String,   // 배율 – 월급
    val night_hourly_pay_ratio: String,   // 배율 – 시급
    val night_salary_pay_enabled: Int,    // 사용여부 – 월급
    val night_hourly_pay_enabled: Int,    // 사용여부 – 시급

    // 휴일근로 가산수당
    val holiday_salary_pay_ratio: String,   // 배율 – 월급
    val holiday_hourly_pay_ratio: String,   // 배율 – 시급
    val holiday_salary_pay_enabled: Int,    // 사용여부 – 월급
    val holiday_hourly_pay_enabled: Int     // 사용여부 – 시급
)
