/*
 * Holds a parsed JSON reply listing per-store setting records with store, company and bank
 * identifiers and payment flags. Gson maps the snake_case keys to camelCase properties.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

/**
 * data is typed as a non-null List, so callers iterate it without a null check.
 */
data class ResponseGetPayrollAuthorityData(
    @SerializedName("data") val data: List<Data>
) : BaseResponse() {
    /**
     * enabled is an Int flag while tellavexPayment is a Boolean; an absent enabled reads as 0.
     */
    data class Data(
        @SerializedName("created_user_id") val createdUserId: Int,
        @SerializedName("created_at") val createdAt: Long,
        @SerializedName("store_id") val storeId: Int,
        @SerializedName("company_id") val companyId: Int,
        @SerializedName("tellavex_store_id") val tellavexStoreId: Int,
        @SerializedName("bank_code") val bankCode: String,
        @SerializedName("setting_mapper_id") val settingMapperId: Int,
        @SerializedName("tellavex_payment") val tellavexPayment: Boolean,
        @SerializedName("enabled") val enabled: Int,
        @SerializedName("tellavex_store_id_exist") val tellavexStoreIdExist: Boolean
    )
}
