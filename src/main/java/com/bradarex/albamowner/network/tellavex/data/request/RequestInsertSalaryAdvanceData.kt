/*
 * Salary advance request payload; amount is an Int, store_id and payment_at are Strings, and
 * etc_memo and user_id may be null.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestInsertSalaryAdvanceData(
    val advance_type: String,
    val amount: Int,
    val etc_memo: String?,
    val payment_at: String,
    val user_id: Int?,
    val store_id: String,
)
