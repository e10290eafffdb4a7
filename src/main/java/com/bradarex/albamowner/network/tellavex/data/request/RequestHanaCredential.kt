/*
 * Request payload holding one non-null String, storeBankAccount, named in camelCase unlike most
 * neighbours.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestHanaCredential(
    val storeBankAccount:String
)
