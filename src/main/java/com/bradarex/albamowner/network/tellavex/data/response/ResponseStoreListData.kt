/*
 * Describes how Gson reads a store list response: a return code and message, then store groups,
 * each listing stores with a module type and optional store and role ids.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName

/**
 * This response carries its own return code and message fields and does not extend BaseResponse.
 */
data class ResponseStoreListData (
    @SerializedName(value = "return_code")
    val returnCode: Int,
    @SerializedName(value = "return_message")
    val returnMessage: String,

    @SerializedName(value = "store_module_list")
    val storeModuleList: List<StoreModuleList>
) {
    /**
     * The group id is nullable, so a group can arrive without one.
     */
    data class StoreModuleList (
        @SerializedName(value = "store_group_id")
        val storeGroupId: Int?,

        @SerializedName(value = "store_list")
        val storeList: List<Store>
    ) {
        data class Store (
            @SerializedName(value = "module_type")
            val moduleType: String,

            @SerializedName(value = "store_id")
            val storeId: Int?,

            @SerializedName(value = "role_id")
            val roleId: Int?
        )
    }
}
