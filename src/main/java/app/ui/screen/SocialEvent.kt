/*
 * UI event model built by toSocialEvent. The venue is a sealed Online or Offline choice, and
 * registrationState holds the Screen chosen by toRegistrationState.
 */
package app.ui.screen

import java.time.OffsetDateTime

/**
 * isOtherCountryEvent and isInviteFriendsAllowed default to false, but toSocialEvent always passes
 * both explicitly.
 */
data class SocialEvent(
    val id: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val category: String?,
    val backgroundUrl: String,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime?,
    val venue: Venue,
    val participantNumber: Int,
    val price: EventPrice?,
    val registrationState: Screen,
    val attendees: List<Attendee>,
    val attendeeDisplayableCount: Int,
    val remainingPlaces: Int?,
    val canSeeAttendees: Boolean,
    val hasSubPrice: Boolean,
    val isOtherCountryEvent: Boolean = false,
    val isInviteFriendsAllowed: Boolean = false,
    val nbFriends: Int?
) {

    /**
     * Sealed, so a when over Venue can be exhaustive without else. Offline needs all four fields
     * non-null, while Online's url may be null.
     */
    sealed class Venue {
        data class Online(
            val url: String?
        ) : Venue()
        data class Offline(
            val city: String,
            val street: String,
            val zipCode: String,
            val venueName: String
        ) : Venue()
    }

}
