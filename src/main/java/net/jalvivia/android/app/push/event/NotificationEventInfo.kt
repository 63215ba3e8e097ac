/*
 * Wraps the optional message text carried in a push event's infos field.
 */
package net.jalvivia.android.app.push.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationEventInfo(
    @Json(name = "message")
    var message: String? = null
)
