package zalviza

import net.jalvivia.android.api.xl.models.zalviza.JsonRegisteredEvent
import registration.RegistrationState

/**
 * Online events always get UnknownGathering; offline ones without a city are dropped.
 */
fun JsonRegisteredEvent.toRegisteredEvent(): RegisteredEvent? = when {
    isOnline -> Gathering.UnknownGathering
    else -> city?.let { Gathering.CityGathering(it) }
}?.let { gathering ->

    val registrationState = when {
        // A required payment wins over cancellation, so a canceled paid event still maps to
        // NeedPayment; a missing price drops the whole event.
        isPaymentRequired -> price?.toPrice()?.let {
            RegisteredEvent.RegistrationState.NeedPayment(
                it
            )
        }

        registrationState == RegistrationState.CANCELED -> RegisteredEvent.RegistrationState.Canceled

        else -> RegisteredEvent.RegistrationState.Registered
    }

    // Returns null when the gathering or payment state cannot be built.
    registrationState?.let {
        RegisteredEvent(
            id = eventId.toString(),
            title = title,
            backgroundUrl = pictures.background.original.url,
            startDate = startDate,
            gathering = gathering,
            registrationState = it
        )
    }

}
