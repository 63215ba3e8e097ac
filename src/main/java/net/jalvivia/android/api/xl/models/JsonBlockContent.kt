/*
 * Holds a block's content: one required action plus eight optional fields that default to null
 * when the JSON leaves them out.
 */
package net.jalvivia.android.api.xl.models

import badge.LiveBadge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBlockContent(
    val background: String? = null,
    val action: JsonBlockAction,
    val live_badge: LiveBadge? = null,
    val logo: String? = null,
    val title: String? = null,
    val description: String? = null,
    val attendees: JsonBlockAttendees? = null,
    val access_restrained_reason: String? = null,
    val type: String? = null
)
