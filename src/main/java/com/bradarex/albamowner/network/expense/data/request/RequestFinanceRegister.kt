/*
 * Pairs the pfxData and pfxPassword strings into one immutable request value.
 */
package com.bradarex.albamowner.network.expense.data.request

data class RequestFinanceRegister(
    val pfxData: String,
    val pfxPassword: String
)
