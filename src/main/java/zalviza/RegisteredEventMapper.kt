/*
 * Converts a JSON registered event into a RegisteredEvent, or null when no gathering or
 * registration state can be derived.
 */
package zalviza

import net.jalvivia.android.api.xl.models.zalviza.JsonRegisteredEvent
import registration.RegistrationState

/**
 * An offline event without a city has no gathering and maps to null.
 */
fun JsonRegisteredEvent.toRegisteredEvent(): RegisteredEvent? = when {
    is_online -> Gathering.UnknownGathering
    else -> city?.let { Gathering.CityGathering(it) }
}?.let { gathering ->

    val registrationState = when {
        // This is checked before cancellation, so a paid event without a price maps to null even
        // if it is canceled.
        is_payment_required -> price?.toPrice()?.let {
            RegisteredEvent.RegistrationState.NeedPayment(
                it
            )
        }

        registration_state == RegistrationState.CANCELED -> RegisteredEvent.RegistrationState.Canceled

        else -> RegisteredEvent.RegistrationState.Registered
    }

    registrationState?.let {
        RegisteredEvent(
            id = event_id.toString(),
            title = title,
            backgroundUrl = pictures.links.big.href,
            startDate = start_date,
            gathering = gathering,
            registrationState = it
        )
    }

}
