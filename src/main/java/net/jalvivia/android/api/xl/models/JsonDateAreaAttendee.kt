/*
 * Holds one attendee: an optional url that defaults to null, and a required gender.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDateAreaAttendee(
		val url: String? = null,
		val gender: String
)
