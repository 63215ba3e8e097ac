package net.jalvivia.android.api.xl.models.incognito

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Only id and on are required in JSON; the three nullable fields fall back to null when absent.
 */
@JsonClass(generateAdapter = true)
data class JsonIncognito(
    val id: Int,

    val start_date: OffsetDateTime? = null,

    val end_date: OffsetDateTime? = null,

    val on: Boolean,

    val off_at_expiration: Boolean? = null
)
