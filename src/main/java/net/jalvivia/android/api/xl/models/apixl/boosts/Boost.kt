/*
 * Data model for one boost: a required status string and optional dates and counters, each
 * defaulting to null.
 */
package net.jalvivia.android.api.xl.models.apixl.boosts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Boost(
    var status: String,
    @Json(name = "max_use_date")
    var maxUseDate: OffsetDateTime? = null,
    @Json(name = "end_date")
    var endDate: OffsetDateTime? = null,
    var counters: Counters? = null
)
