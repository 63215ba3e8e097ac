/*
 * Holds one incognito record read from JSON: a numeric id, an on flag, optional start and end
 * times, and an optional off-at-expiration flag.
 */
package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class JsonIncognito(
    val id: Int,

    @Json(name = "start_date") val startDate: OffsetDateTime? = null,

    @Json(name = "end_date") val endDate: OffsetDateTime? = null,

    val on: Boolean,

    @Json(name = "off_at_expiration") val offAtExpiration: Boolean? = null
)
