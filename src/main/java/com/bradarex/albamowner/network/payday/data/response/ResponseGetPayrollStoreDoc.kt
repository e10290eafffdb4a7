/*
 * Gson maps a JSON response body onto this tree of data classes by matching each @SerializedName
 * key. The top level carries a success flag and a data object, and data nests the company record
 * and the store survey record. The class also inherits whatever BaseResponse defines.
 */
package com.bradarex.albamowner.network.payday.data.response

import com.google.gson.annotations.SerializedName
import net.sydalor.BaseResponse

// 페이롤 매장 서류 조회 응답
data class ResponseGetPayrollStoreDoc(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: Data
) : BaseResponse() {

    /**
     * Both members are declared non-null, so Kotlin callers read company and store_survey without
     * null checks.
     */
    data class Data(
        @SerializedName("company")
        val company: Company,
        @SerializedName("store_survey")
        val store_survey: StoreSurvey
    ) {
        /**
         * company_reg_num is nullable, so an absent or null key maps to null, while company_type
         * is a required number.
         */
        data class Company(
            @SerializedName("company_type")
            val company_type: Int,
            @SerializedName("company_reg_num")
            val company_reg_num: String?
        )

        /**
         * tellavex_use arrives as a JSON number but tellavex_payment as a JSON boolean. The bank
         * fields, tellavex_store_id and sidebar_menu_type are nullable, so missing values map to
         * null.
         */
        data class StoreSurvey(
            @SerializedName("store_survey_id")
            val store_survey_id: Int,
            @SerializedName("store_id")
            val store_id: Int,
            @SerializedName("company_type")
            val company_type: Int,
            @SerializedName("expect_staff_count")
            val expect_staff_count: Int,
            @SerializedName("tellavex_use")
            val tellavex_use: Int,
            @SerializedName("company_id")
            val company_id: Int,
            @SerializedName("store_name")
            val store_name: String,
            @SerializedName("step_status")
            val step_status: Int,
            @SerializedName("bank_code")
            val bank_code: String?,
            @SerializedName("bank_account")
            val bank_account: String?,
            @SerializedName("bank_account_holder")
            val bank_account_holder: String?,
            @SerializedName("bank_account_holder_birthday")
            val bank_account_holder_birthday: String?,
            @SerializedName("bank_auth_method_code")
            val bank_auth_method_code: String?,
            @SerializedName("tellavex_store_id")
            val tellavex_store_id: Int?,
            @SerializedName("tellavex_payment")
            val tellavex_payment: Boolean,
            @SerializedName("sidebar_menu_type")
            val sidebar_menu_type: String?
        )
    }
}
