/*
 * Chat message model for Moshi: snake_case keys such as creation_date map to camelCase properties
 * through @Json, and dates parse into OffsetDateTime. Every property has a default, so a missing
 * key leaves null, or false for read.
 */
package net.jalvivia.android.api.xl.models.apixl.conversation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "creation_date") var creationDate: OffsetDateTime? = null,
    @Json(name = "reading_date") var readingDate: OffsetDateTime? = null,
    var channel: String? = null,
    var content: String? = null,
    var links: Links? = null,
    var id: String? = null,
    var type: String? = null,
    var read: Boolean? = false,
    @Json(name = "thread_id") var threadId: String? = null,
    var pictures: List<Picture>? = null
) {
    /**
     * Constants live on the companion, so code refers to them as Message.TYPE_TEXT; nothing in
     * this class reads them.
     */
    companion object {

        const val TYPE_TEXT = "text"
        const val TYPE_PREDEFINED_REPLY = "predefined_reply"
        const val TYPE_GIPHY = "giphy"
        const val TYPE_SPOTIFY = "spotify"
        const val TYPE_VIDEOCALL = "videocall"
        const val VIDEOCALL_ENABLED = "videocall_enabled"
        const val TYPE_AUDIOCALL = "audiocall"
        const val TYPE_SUPER_MESSAGE = "super_message"
        const val VIDEOCALL_V2_ENABLED = "videocall_v2_enabled"
        const val TYPE_MODERATION_WARNING = "moderation_warning"
        const val TYPE_UNREAD = "unread"

    }
}
