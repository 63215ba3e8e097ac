package zalviza

import net.jalvivia.android.api.xl.models.zalviza.JsonUpcomingEvent
import registration.RegistrationState
import zalviza.UpcomingEvent.Organizer
import zalviza.UpcomingEvent.UpcomingRegistrationState

fun JsonUpcomingEvent.toUpcomingEvent(): UpcomingEvent? {

    val organizer: Organizer? = when {
        // The null check on linkCta makes the !! hold; a partner without a link yields null and
        // drops the event.
        isPartner && linkCta != null -> Organizer.Partner(linkCta!!, autologinRequired)
        !isPartner -> Organizer.Individual
        else -> null
    }

    val gathering: Gathering? = when {
        isOnline -> Gathering.UnknownGathering
        else -> city?.let { Gathering.CityGathering(it) }
    }

    // The when has no else branch, so a new RegistrationState value stops compilation until it is
    // mapped here.
    val registrationState: UpcomingRegistrationState? = when (registrationState) {
        RegistrationState.FULL -> UpcomingRegistrationState.Full
        RegistrationState.CANCELED -> UpcomingRegistrationState.Canceled
        RegistrationState.CLOSED -> UpcomingRegistrationState.Closed
        RegistrationState.OPEN -> when {
            // A last-places flag without a remainingPlaces count drops the event instead of
            // falling back to Available.
            isLastRemainingPlaces -> remainingPlaces?.let { UpcomingRegistrationState.Open.LastRemainingPlaces(it) }
            else -> UpcomingRegistrationState.Open.Available
        }
    }

    // Any of organizer, gathering or state that cannot be built returns null, so callers skip the
    // event.
    return if (organizer != null && gathering != null && registrationState != null) {
        UpcomingEvent(
            id = eventId.toString(),
            organizer = organizer,
            title = title,
            backgroundUrl = pictures.background.original.url,
            startDate = startDate,
            gathering = gathering,
            registrationState = registrationState,
            price = price?.toPrice()
        )
    } else {
        null
    }

}
