/*
 * Holds an option's optional start and end timestamps, label and type, with the dates read from
 * snake_case JSON keys.
 */
package net.jalvivia.android.api.xl.models.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class JsonOption(
    @Json(name = "start_date") val startDate: OffsetDateTime? = null,
    @Json(name = "end_date") val endDate: OffsetDateTime? = null,
    val label: String? = null,
    val type: String? = null
)
