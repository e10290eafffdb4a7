/*
 * Groups an Int financeId, Int loginType and three strings into one value.
 */
package com.bradarex.albamowner.network.expense.data.request

data class RequestSetupFinance(
    val financeId: Int,
    val loginType: Int,
    val certFile: String,
    val password: String,
    val certType: String,
)
