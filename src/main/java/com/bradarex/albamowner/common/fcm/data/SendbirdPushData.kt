/*
 * Models a chat push payload as immutable data classes: the outer class holds the message fields,
 * and nested classes hold the channel, sender, recipient and mentioned users, with field names
 * kept in snake_case.
 */
package com.bradarex.albamowner.common.fcm.data

/**
 * Only channel, sender and recipient are non-null with no default; message_id, created_at and
 * unread_message_count default to 0 when a constructor call omits them, so a 0 cannot be told
 * apart from an omitted value.
 */
data class SendbirdPushData(
    val data: String?,
    val category: String?,
    val type: String?,
    val message: String?,
    val custom_type: String?,
    val message_id: Long = 0L,
    val created_at: Long = 0L,
    val app_id: String?,
    val unread_message_count: Int = 0,
    val channel: Channel,
    val channel_type: String?,
    val sender: Sender,
    val recipient: Recipient,
    val files: List<Any>?,
    val translations: Any?,
    val push_title: String?,
    val push_alert: String?,
    val push_sound: String?,
    val audience_type: String?,
    val mentioned_users: List<MentionedUsers>?
) {
    /**
     * channel_url is the only non-null String field among the nested classes, and
     * channel_unread_count defaults to 0.
     */
    data class Channel(
        val channel_url: String,
        val name: String?,
        val custom_type: String?,
        val channel_unread_count: Int = 0
    )

    /**
     * metadata is typed Any and is non-null, so callers must check or cast it before use.
     */
    data class Sender(
        val id: String?,
        val name: String?,
        val profile_url: String?,
        val require_auth_for_profile_image: Boolean?,
        val metadata: Any
    )

    data class Recipient(
        val id: String?,
        val name: String?,
        val push_template: String?
    )

    data class MentionedUsers(
        val user_id: String?,
        val nickname: String?,
        val profile_url: String?,
        val require_auth_for_profile_image: Boolean?
    )
}
