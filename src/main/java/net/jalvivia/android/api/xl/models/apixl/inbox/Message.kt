/*
 * Holds one inbox message read from JSON. Every field except read and pictures is required, and
 * pictures is the only property that can be reassigned after construction.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture

@JsonClass(generateAdapter = true)
data class Message(
    val id: String,
    val content: String,
    val type: String,
    @Json(name = "sender_id") val senderId: String,
    val read: Boolean?,
    val date: OffsetDateTime,
    val direction: String,
    var pictures: List<Picture>? = null
)
