/*
 * Holds one Int, whose snake_case property name company_type is kept as written.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestChangeCompanyType(
    val company_type: Int,
)
