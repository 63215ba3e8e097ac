/*
 * Holds one upcoming event as read from JSON, with property names matching the JSON keys exactly.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass
import events.RegistrationState
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice

/**
 * Moshi builds the adapter from this annotation, and the last five properties may be absent from
 * the input because they have defaults.
 */
@JsonClass(generateAdapter = true)
data class JsonUpcomingEvent(
    val event_id: Int,
    val start_date: OffsetDateTime,
    val title: String,
    val pictures: JsonBackgroundPicture,
    val is_online: Boolean,
    val registration_state: RegistrationState,
    val is_partner: Boolean,
    val is_last_remaining_places: Boolean,
    val remaining_places: Int? = null,
    val city: String? = null,
    val price: JsonPrice? = null,
    val link_cta: String? = null,
    val autologin_required: Boolean = false,
)
