package app.zalviza.detail

import api.endpoints.SocialEventApi
import app.ui.screen.SocialEvent
import app.ui.screen.toSocialEvent
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.zalviza.detail.repository.EventDetailException

/**
 * Reads the event from the social events endpoint; every failure reaches the caller as an
 * EventDetailException.
 */
class EventDetailRepositoryImpl(
    private val service: SocialEventApi
) : EventDetailRepository {

    override fun fetchEventDetail(eventId: String): SocialEvent {
        val response = try {
            service.getZalviZa(eventId)
        } catch (exception: XlException) {
            throw EventDetailException("Network error", exception)
        }
        if (!response.isSuccessful) {
            throw EventDetailException("Request not successful (${response.code})", response.cause)
        }
        val body = response.body ?: throw EventDetailException("Body is null", response.cause)
        val event = body.zalviZa.firstOrNull() ?: throw EventDetailException("Event list is empty")
        return try {
            event.toSocialEvent()
        } catch (exception: Throwable) {
            throw EventDetailException("Parsing error", exception)
        }
    }
}
