/*
 * Configuration holding a maximum attendee count and a duration.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonEvvaNixConfiguration(
	val max_attendees: Int,
	val duration: Long
)
