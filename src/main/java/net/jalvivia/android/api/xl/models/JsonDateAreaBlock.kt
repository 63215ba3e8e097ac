/*
 * Holds one date area block as Moshi decodes it from JSON, with an optional access restriction
 * reason and nested attendee data.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass
import app.preferences.options.AccessReason
import app.preferences.options.DisplayTheme

@JsonClass(generateAdapter = true)
data class JsonDateAreaBlock(
    val id: String,
    val title: String,
    val background: String,
    val logo: String,
    val live_badge: DisplayTheme,
    val access_restrained_reason: AccessReason? = null,
    val attendees: JsonDateAreaBlockAttendees,
)
