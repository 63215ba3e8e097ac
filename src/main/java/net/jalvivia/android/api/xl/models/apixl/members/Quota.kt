/*
 * Quota holds a remaining count and two optional timestamps; every property has a default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Quota(var remaining: Int = 0,
                 @Json(name = "current_date") var currentDate: OffsetDateTime? = null,
                 @Json(name = "next_renewal") var nextRenewal: OffsetDateTime? = null)
