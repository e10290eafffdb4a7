/*
 * Request payload carrying one non-null invitationCode String.
 */
package com.bradarex.albamowner.network.tellavex.data.request

data class RequestInvitationValidateData(
    val invitationCode: String
)
