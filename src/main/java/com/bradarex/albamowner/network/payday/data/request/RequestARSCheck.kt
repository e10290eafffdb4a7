/*
 * Carries one trdNo string as an immutable value with value-based equality.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestARSCheck(
    val trdNo: String,
)
