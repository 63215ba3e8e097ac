/*
 * Three attendance states, each serialized by Moshi under its lowercase JSON name.
 */
package app.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AttendanceStatus { @Json(name = "not_going") NOT_GOING, @Json(name = "unpaid") UNPAID, @Json(name = "attending") ATTENDING }
