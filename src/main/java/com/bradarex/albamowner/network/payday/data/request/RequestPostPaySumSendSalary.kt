/*
 * Bundles store, payroll and send-salary-type identifiers, each held as a String.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestPostPaySumSendSalary(
    val store_id: String,
    val payroll_id: String,
    val send_salary_type: String,
)
