/*
 * Pairs a probation-exists flag with a Float probation wage ratio.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestProbationData(
    val probation_exist: Boolean,
    val probation_wage_ratio: Float,
)
