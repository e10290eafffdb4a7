package com.bradarex.albamowner.network.tellavex.data.request

data class RequestChangePasswordData(
    val current_pw: String,
    val new_pw: String
)
