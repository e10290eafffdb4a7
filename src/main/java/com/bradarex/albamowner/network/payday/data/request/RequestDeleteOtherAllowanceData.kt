/*
 * Pairs a name string and a type string into one immutable value.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestDeleteOtherAllowanceData(
    val name: String,
    val type: String,
)
