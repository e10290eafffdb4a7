/*
 * Holds one Int financeId as an immutable value with value-based equality.
 */
package com.bradarex.albamowner.network.expense.data.request

data class RequestAddFinance(
    val financeId: Int
)
