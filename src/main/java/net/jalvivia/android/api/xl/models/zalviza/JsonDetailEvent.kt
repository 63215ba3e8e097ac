package net.jalvivia.android.api.xl.models.zalviza

import app.event.AttendanceStatus
import app.event.EventStatus
import net.jalvivia.android.api.xl.models.zalviza.common.JsonBackgroundPicture
import net.jalvivia.android.api.xl.models.zalviza.common.JsonPrice
import net.jalvivia.android.api.xl.models.zalviza.details.JsonCategory
import net.jalvivia.android.api.xl.models.zalviza.details.JsonDescription
import net.jalvivia.android.api.xl.models.zalviza.details.JsonVenue
import wp.JsonClass
import java.time.OffsetDateTime

/**
 * Properties without defaults must appear in the JSON; those with defaults fall back when absent.
 * nbFriends is nullable but has no default, so it still has to be supplied.
 */
@JsonClass(generateAdapter = true)
data class JsonDetailEvent(
    val event_id: Int,
    val title: String,
    val start_date: OffsetDateTime,
    val end_date: OffsetDateTime? = null,
    @Deprecated("category will soon be removed")
    val category: JsonCategory? = null,
    val pictures: JsonBackgroundPicture,
    val price: JsonPrice? = null,
    val participant_status: AttendanceStatus,
    val description: JsonDescription,
    val venue: JsonVenue? = null,
    val participant_number: Int,
    val is_online: Boolean,
    val online_url: String? = null,
    val registration_state: EventStatus,
    val attendees: List<JsonAttendee>,
    val attendees_displayable_count: Int,
    val remaining_places: Int? = null,
    val can_view_attendees: Boolean,
    @Deprecated("To remove when BONG is decommissioned")
    val is_unsubscribe_enabled: Boolean = false,
    val has_sub_price: Boolean,
    val is_other_country_event: Boolean = false,
    val is_invited_allowed: Boolean = false,
    val nbFriends: Int?
)
