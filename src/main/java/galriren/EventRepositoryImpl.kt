/*
 * Loads one social event by id from the API and converts it with toSocialEvent, raising an
 * EventException at each failure stage.
 */
package galriren

import app.ui.screen.toSocialEvent
import app.ui.screen.SocialEvent
import api.endpoints.SocialEventApi
import j71.EventRepository
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.zalviza.registration.core.EventException

/**
 * Implementation of the [EventRepository].
 */
class EventRepositoryImpl(
        private val service: SocialEventApi
) : EventRepository {

    override fun fetchEvent(eventId: String): SocialEvent {
        val r = try {
            service.getZalviZa(eventId)
        } catch (apiException: XlException) {
            throw EventException("Network error", apiException)
        }

        // An unsuccessful reply keeps its response code in the message.
        if (!r.isSuccessful) {
            throw EventException("Request not successful (${r.code})", r.cause)
        }

        return try {
            val body = r.body ?: throw EventException("Body is null", r.cause)
            // Only the first returned event is used. An empty list fails, and the catch below
            // rewraps that and any other failure here as a Parsing error.
            val event = body.zalviZa.firstOrNull()
            val socialEvent = event?.toSocialEvent()
            socialEvent ?: throw EventException("Event list is empty")
        } catch (throwable: Throwable) {
            throw EventException("Parsing error", throwable)
        }
    }

}
