/*
 * Wraps a list of live rooms with a start date, optional end date and active flag.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class JsonLiveRooms(
    val start_date: OffsetDateTime,
    val end_date: OffsetDateTime?,
    val active: Boolean,
    val rooms: List<JsonLiveRoom>,
)
