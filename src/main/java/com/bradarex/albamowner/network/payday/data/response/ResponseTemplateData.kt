/*
 * Models the JSON body of a template list response for Gson: the top-level "data" array becomes a
 * list of TemplateInfo entries, and the class extends BaseResponse.
 */
package com.bradarex.albamowner.network.payday.data.response

import net.sydalor.BaseResponse
import com.google.gson.annotations.SerializedName

data class ResponseTemplateData(
    @field:SerializedName("data") val data: List<TemplateInfo>
) : BaseResponse() {
    /**
     * One template entry; its ids are Long, create_at stays a raw String, and enabled keeps the
     * integer the JSON carries instead of a Boolean.
     */
    data class TemplateInfo(
        @field:SerializedName("tellavex_store_template_id") val tellavexStoreTemplateId: Long,
        @field:SerializedName("tellavex_store_id") val tellavexStoreId: Long,
        @field:SerializedName("newploy_store_id") val newployStoreId: Long,
        @field:SerializedName("setting_mapper_id") val settingMapperId: Long,
        @field:SerializedName("template_title") val templateTitle: String,
        @field:SerializedName("template_sub_title") val templateSubTitle: String,
        @field:SerializedName("template_contents") val templateContents: String,
        @field:SerializedName("template_description") val templateDescription: String,
        @field:SerializedName("template_sub_description") val templateSubDescription: String,
        @field:SerializedName("template_order") val templateOrder: Int,
        @field:SerializedName("enabled") val enabled: Int,
        @field:SerializedName("create_at") val createAt: String,
        @field:SerializedName("create_user") val createUser: String,
    )
}
