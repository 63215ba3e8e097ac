package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import java.time.OffsetDateTime

/**
 * city is the only field that may be absent and defaults to null.
 */
@JsonClass(generateAdapter = true)
data class JsonPastEvent(
    val event_id: String,
    val title: String,
    val start_date: OffsetDateTime,
    val pictures: JsonBackgroundPicture,
    val is_online: Boolean,
    val city: String? = null,
) {
    /**
     * Computed once at construction, so a JsonPastEvent cannot be created unless the big picture
     * link is present.
     */
    val pictureUrl: String = pictures.links.big.href
}
