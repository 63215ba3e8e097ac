/*
 * Attendee count and list for a block; both take defaults when absent from JSON.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDateAreaBlockAttendees(
    val count: Int = 0,
    val list: List<JsonDateAreaAttendee> = listOf(),
)
