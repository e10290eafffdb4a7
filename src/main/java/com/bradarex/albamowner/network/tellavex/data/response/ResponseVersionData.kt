/*
 * Holds a JSON response decoded by Gson: a return code and message, a nullable list of Notice
 * records and one nullable Version record. Each @SerializedName ties a snake_case JSON key to a
 * camelCase property, so a property can be renamed without changing the wire format, while editing
 * an annotation string changes which key is read.
 */
package com.bradarex.albamowner.network.tellavex.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON arrives as null and callers must check
 * before use.
 */
data class ResponseVersionData(
    @SerializedName("notices")
    val notices: List<Notice>?,
    @SerializedName("return_code")
    val returnCode: Int?,
    @SerializedName("return_message")
    val returnMessage: String?,
    @SerializedName("version")
    val version: Version?
) {
    /**
     * isBlocked and isEnabled are the only non-null fields here; a missing key leaves them false,
     * while other missing keys come through as null.
     */
    data class Notice(
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("is_blocked")
        val isBlocked: Boolean = false,
        @SerializedName("is_enabled")
        val isEnabled: Boolean = false,
        @SerializedName("notice_contents")
        val noticeContents: String?,
        @SerializedName("notice_title")
        val noticeTitle: String?,
        @SerializedName("store_id")
        val storeId: Int?,
        @SerializedName("system_notice_id")
        val systemNoticeId: Int?,
        @SerializedName("updated_at")
        val updatedAt: String?,
        @SerializedName("user_id")
        val userId: Int?
    )

    /**
     * Keeps paired adr and ios values for latest version, required version and update link as
     * plain strings with no parsing, so any version comparison is left to the code that reads this
     * object.
     */
    data class Version(
        @SerializedName("latest_adr_version")
        val latestAdrVersion: String?,
        @SerializedName("latest_ios_version")
        val latestIosVersion: String?,
        @SerializedName("required_adr_version")
        val requiredAdrVersion: String?,
        @SerializedName("required_ios_version")
        val requiredIosVersion: String?,
        @SerializedName("server_version")
        val serverVersion: String?,
        @SerializedName("store_id")
        val storeId: Int?,
        @SerializedName("update_adr_link")
        val updateAdrLink: String?,
        @SerializedName("update_ios_link")
        val updateIosLink: String?,
        @SerializedName("user_id")
        val userId: Int?,
        @SerializedName("version_id")
        val versionId: Int?,
        @SerializedName("version_service")
        val versionService: String?
    )
}
