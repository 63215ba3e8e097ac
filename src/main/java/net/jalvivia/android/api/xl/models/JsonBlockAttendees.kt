/*
 * Moshi-serialized attendee summary with an optional count and a list that defaults to empty.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBlockAttendees(
    val count: Int?,
    val list: List<JsonAttendee> = emptyList()
)
