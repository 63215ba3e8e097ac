/*
 * Five event states; Moshi reads and writes each by its lowercase @Json name.
 */
package app.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EventStatus { @Json(name = "open") OPEN, @Json(name = "full") FULL, @Json(name = "canceled") CANCELED, @Json(name = "closed") CLOSED, @Json(name = "past") PAST }
