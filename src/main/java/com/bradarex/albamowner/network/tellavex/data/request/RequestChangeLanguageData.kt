package com.bradarex.albamowner.network.tellavex.data.request

data class RequestChangeLanguageData(
    val language: String
)
