/*
 * Data holder for an event the user has registered for, with its registration state and optional
 * location, price and invitation details.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonClass
import events.RegistrationState
import java.time.OffsetDateTime
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice

/**
 * city, price, is_invitation_open and is_payment_required have defaults and may be omitted when
 * constructing this class.
 */
@JsonClass(generateAdapter = true)
data class JsonRegisteredEvent(
    val event_id: Int,
    val start_date: OffsetDateTime,
    val title: String,
    val pictures: JsonBackgroundPicture,
    val is_online: Boolean,
    val city: String? = null,
    val price: JsonPrice? = null,
    val registration_state: RegistrationState,
    val is_invitation_open: Boolean = false,
    @Deprecated("To be removed once BONG is decommissioned")
    val is_payment_required: Boolean = false,
)
