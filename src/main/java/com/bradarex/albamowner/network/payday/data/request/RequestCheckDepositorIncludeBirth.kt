/*
 * Bundles four strings, from bank_code through bank_account_holder_birthday, into one request
 * value.
 */
package com.bradarex.albamowner.network.payday.data.request

data class RequestCheckDepositorIncludeBirth(
    val bank_code: String,
    val bank_account: String,
    val bank_account_holder: String,
    val bank_account_holder_birthday: String
)
