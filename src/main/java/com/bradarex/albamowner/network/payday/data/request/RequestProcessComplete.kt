/*
 * Carries a process value and a payrollId that may be null; sendSalaryType appears both at top
 * level and nested in ProcessParameter.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestProcessComplete(
    val payrollId: Int?,
    val processValue: Int,
    val processParameter: ProcessParameter,
    val sendSalaryType: Int,
) {
    data class ProcessParameter(
        val sendSalaryType: Int,
    )
}
