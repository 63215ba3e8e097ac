/*
 * Describes one dated block with an id, start and end times, an instance configuration, a
 * background and attendees, all required.
 */
package net.jalvivia.android.api.xl.models

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class JsonDateAreaEvvaNixBlock(
		val id: String,
		val start_date: OffsetDateTime,
		val end_date: OffsetDateTime,
		val instance_configuration: JsonEvvaNixConfiguration,
		val background: JsonDateAreaBlockBackground,
		val attendees: JsonDateAreaBlockAttendees
)
