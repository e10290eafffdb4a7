package com.bradarex.albamowner.network.payday.data.request

/**
 * Request body pairing one store's tellavex and newploy ids with its company details.
 */
data class RequestStoresData(
    val tellavexStoreId:Long,
    val newployStoreId:Long,
    val companyName:String,
    val companyRegNum:String,
    val bm:Int,
    val storeName:String
)
