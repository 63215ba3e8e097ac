/*
 * Attendee entry with an optional url and a required gender string.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAttendee(
    val url: String?,
    val gender: String
)
