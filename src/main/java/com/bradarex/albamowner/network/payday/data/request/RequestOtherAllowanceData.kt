/*
 * Carries one allowance definition: type, option type, name, default value, and two Boolean flags.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestOtherAllowanceData(
    val type: String,
    val optionType: String,
    val name: String,
    val defaultValue: String,
    val enabled: Boolean,
    val wageIncluded: Boolean,
)
