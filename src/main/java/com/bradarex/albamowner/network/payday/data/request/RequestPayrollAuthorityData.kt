package com.bradarex.albamowner.network.payday.data.request

/**
 * tellavexUserId is a String here, unlike the Int used in RequestLinkUpData, so callers must convert
 * it.
 */
data class RequestPayrollAuthorityData(
    val authorityCode: String,
    val name: String,
    val email: String,
    val phone: String,
    val storeId: String,
    val tellavexUserId: String,
)
