/*
 * Kotlin model of one event's detail payload, decoded by a Moshi-generated adapter. @Json names
 * map snake_case keys to camelCase properties, and nbFriends keeps its own name as the key. Dates
 * decode to OffsetDateTime, and status fields decode to app enums, so a Moshi instance used with
 * it needs adapters for those types.
 */
package net.jalvivia.android.api.xl.models.zalviza

import app.event.AttendanceStatus
import app.event.EventStatus
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice
import net.jalvivia.android.api.xl.models.zalviza.details.JsonCategory
import net.jalvivia.android.api.xl.models.zalviza.details.JsonDescription
import net.jalvivia.android.api.xl.models.zalviza.details.JsonVenue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Parameters with defaults fall back to them when their key is absent. For example, a payload
 * without is_invited_allowed yields isInvitedAllowed = false. Non-null parameters without
 * defaults, such as eventId, title and attendees, must be present for decoding to succeed.
 */
@JsonClass(generateAdapter = true)
data class JsonDetailEvent(
    @Json(name = "event_id") val eventId: Int,
    val title: String,
    @Json(name = "start_date") val startDate: OffsetDateTime,
    @Json(name = "end_date") val endDate: OffsetDateTime? = null,
    @Deprecated("category will soon be removed")
    val category: JsonCategory? = null,
    val pictures: JsonBackgroundPicture,
    val price: JsonPrice? = null,
    @Json(name = "participant_status") val participantStatus: AttendanceStatus,
    val description: JsonDescription,
    val venue: JsonVenue? = null,
    @Json(name = "participant_number") val participantNumber: Int,
    @Json(name = "is_online") val isOnline: Boolean,
    @Json(name = "online_url") val onlineUrl: String? = null,
    @Json(name = "registration_state") val registrationState: EventStatus,
    val attendees: List<JsonAttendee>,
    @Json(name = "attendees_displayable_count") val attendeesDisplayableCount: Int,
    @Json(name = "remaining_places") val remainingPlaces: Int? = null,
    @Json(name = "can_view_attendees") val canViewAttendees: Boolean,
    @Deprecated("To remove when BONG is decommissioned")
    @Json(name = "is_unsubscribe_enabled") val isUnsubscribeEnabled: Boolean = false,
    @Json(name = "has_sub_price") val hasSubPrice: Boolean,
    @Json(name = "is_other_country_event") val isOtherCountryEvent: Boolean = false,
    @Json(name = "is_invited_allowed") val isInvitedAllowed: Boolean = false,
    val nbFriends: Int?
)
