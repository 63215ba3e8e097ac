/*
 * Converts the detailed JSON event into the UI SocialEvent model. Most fields are copied as they
 * are, while the venue, price and registration screen are derived. toSocialEvent calls
 * toRegistrationState, which picks a Screen from the event's registration status and the user's
 * participant status.
 */
package app.ui.screen

import app.event.AttendanceStatus
import app.event.EventStatus
import net.jalvivia.android.api.xl.models.zalviza.JsonDetailEvent

/**
 * Throws IllegalArgumentException through requireNotNull when an offline event lacks a street,
 * city, zip code or venue name, so an incomplete offline address fails the whole mapping.
 */
fun JsonDetailEvent.toSocialEvent(): SocialEvent {
    // The eventId is turned into a string for id. The JSON price maps memberPrice to subPrice and
    // publicPrice to regPrice, and price stays null when the JSON has none.
    return SocialEvent(
        id = eventId.toString(),
        title = this.title,
        subtitle = this.description.shortText,
        description = this.description.fullText,
        category = this.category?.title,
        backgroundUrl = this.pictures.links.big.href,
        startDate = this.startDate,
        endDate = this.endDate,
        venue = when (this.isOnline) {
            // Only true selects Online, which takes onlineUrl unchecked. Any other value falls to
            // Offline, where all four address fields are required.
            true -> SocialEvent.Venue.Online(this.onlineUrl)
            else -> SocialEvent.Venue.Offline(
                street = requireNotNull(this.venue?.address?.street) { "street should not be null for offline event" },
                city = requireNotNull(this.venue?.address?.city) { "city should not be null for offline event" },
                zipCode = requireNotNull(this.venue?.address?.zipCode) { "zip_code should not be null for offline event" },
                venueName = requireNotNull(this.venue?.name) { "venue name should not be null for offline event" },
            )
        },
        participantNumber = this.participantNumber,
        price = this.price?.let { EventPrice(it.memberPrice, it.publicPrice, it.currencyCode) },
        registrationState = this.toRegistrationState(),
        attendees = this.attendees.map { it.fromJsonAttendee() },
        attendeeDisplayableCount = this.attendeesDisplayableCount,
        remainingPlaces = this.remainingPlaces,
        canSeeAttendees = this.canViewAttendees,
        hasSubPrice = this.hasSubPrice,
        isOtherCountryEvent = this.isOtherCountryEvent,
        isInviteFriendsAllowed = this.isInvitedAllowed,
        nbFriends = this.nbFriends,
    )
}

fun JsonDetailEvent.toRegistrationState(): Screen {
    // A PAST event returns Help before the participant status is read, so even attending or unpaid
    // users get Help.
    if (this.registrationState == EventStatus.PAST) return Screen.Help
    // This when is used as a value and has no else, so a new AttendanceStatus will not compile
    // until it gets a branch here.
    return when(this.participantStatus) {
        // Attending maps to Group.Item (which can unsubscribe) only when unsubscribing is enabled,
        // otherwise to Group.LegacyItem.
        AttendanceStatus.ATTENDING -> if(this.isUnsubscribeEnabled) Screen.Group.Item else Screen.Group.LegacyItem
        // For example, NOT_GOING on a FULL event gives Profile. The PAST branch cannot be reached
        // because of the early return, but it keeps this inner when exhaustive.
        AttendanceStatus.NOT_GOING -> when(this.registrationState) {
            EventStatus.OPEN -> Screen.Settings
            EventStatus.CLOSED -> Screen.Search
            EventStatus.FULL -> Screen.Profile
            EventStatus.CANCELED -> Screen.Home
            EventStatus.PAST -> Screen.Help
        }
        // UNPAID maps to Legacy whatever the registration state is, apart from PAST, which was
        // handled earlier.
        AttendanceStatus.UNPAID -> Screen.Legacy
    }
}
