package com.bradarex.albamowner.network.tellavex.data.request

import com.google.gson.JsonObject

// 가게정보 업데이트를 위한 데이터
data class RequestUpdateStoreData(
    val certificateNo: String,
    val companyOwnerName: String,
    val storeInfoForUpdateVO: JsonObject
)
