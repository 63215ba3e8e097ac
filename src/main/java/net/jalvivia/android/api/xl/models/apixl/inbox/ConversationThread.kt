/*
 * Models one conversation as read from JSON, mapping keys such as thread_id onto properties. id,
 * lastMessage and profile are required, the Boolean flags may be null, and only isThreadOpened has
 * a default.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationThread(
    @Json(name = "thread_id")
    val id: String,
    @Json(name = "is_mutual")
    val isMutual: Boolean?,
    @Json(name = "is_read")
    val isRead: Boolean?,
    @Json(name = "is_your_turn")
    val isYourTurn: Boolean?,
    @Json(name = "is_blacklisted")
    val isBlocked: Boolean?,
    @Json(name = "last_message")
    val lastMessage: Message,
    @Json(name = "is_super_message")
    val isGalbeZa: Boolean?,
    @Json(name = "is_thread_opened")
    val isThreadOpened: Boolean? = null,
    val profile: Member
)
