/*
 * Closed set of participation failures, either a generic error or the participant limit being
 * reached, so a when over them needs no else branch.
 */
package net.jalvivia.android.zalviza.registration.subscribe.core

sealed class EventParticipationException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause) {

    class GenericError(
        message: String? = null,
        cause: Throwable? = null
    ) : EventParticipationException(message, cause)

    class MaxParticipantsReached(
        message: String? = null,
        cause: Throwable? = null
    ) : EventParticipationException(message, cause)

}
