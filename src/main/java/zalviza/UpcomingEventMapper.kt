package zalviza

import net.jalvivia.android.api.xl.models.zalviza.JsonUpcomingEvent
import registration.RegistrationState
import zalviza.UpcomingEvent.Organizer
import zalviza.UpcomingEvent.UpcomingRegistrationState

fun JsonUpcomingEvent.toUpcomingEvent(): UpcomingEvent? {

    val organizer: Organizer? = when {
        // The null check on link_cta makes the !! hold; a partner without a link yields null and
        // drops the event.
        is_partner && link_cta != null -> Organizer.Partner(link_cta!!, autologin_required)
        !is_partner -> Organizer.Individual
        else -> null
    }

    val gathering: Gathering? = when {
        is_online -> Gathering.UnknownGathering
        else -> city?.let { Gathering.CityGathering(it) }
    }

    // The when has no else branch, so a new RegistrationState value stops compilation until it is
    // mapped here.
    val registrationState: UpcomingRegistrationState? = when (registration_state) {
        RegistrationState.FULL -> UpcomingRegistrationState.Full
        RegistrationState.CANCELED -> UpcomingRegistrationState.Canceled
        RegistrationState.CLOSED -> UpcomingRegistrationState.Closed
        RegistrationState.OPEN -> when {
            // A last-places flag without a remaining_places count drops the event instead of
            // falling back to Available.
            is_last_remaining_places -> remaining_places?.let { UpcomingRegistrationState.Open.LastRemainingPlaces(it) }
            else -> UpcomingRegistrationState.Open.Available
        }
    }

    // Any of organizer, gathering or state that cannot be built returns null, so callers skip the
    // event.
    return if (organizer != null && gathering != null && registrationState != null) {
        UpcomingEvent(
            id = event_id.toString(),
            organizer = organizer,
            title = title,
            backgroundUrl = pictures.links.big.href,
            startDate = start_date,
            gathering = gathering,
            registrationState = registrationState,
            price = price?.toPrice()
        )
    } else {
        null
    }

}
