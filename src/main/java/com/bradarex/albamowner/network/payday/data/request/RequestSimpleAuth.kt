package com.bradarex.albamowner.network.payday.data.request

//간편인증 요청 DTO
data class RequestSimpleAuth(
    val name: String,
    val phone: String,
    val hometaxId: String,
    val companyRegNum: String,
    val ownerName: String,
    val registrationNumber: String,
    val simpleAuthType: Int,
    val telecomType: String
)
