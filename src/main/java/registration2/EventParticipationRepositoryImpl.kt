/*
 * Registers participation in an event, with invitees, through the API and reports every failure as
 * an EventParticipationException. subscribe builds the request body and calls the service. On an
 * unsuccessful response it checks for the full-event error to choose the exception, and an
 * XlException becomes GenericError.
 */
package registration2

import api.endpoints.SocialEventApi
import api.response.Response2
import app.eventsubscribe.EventSubscriber
import app.zalviza.registration.Invitee
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.zalviza.InvitedFriend
import net.jalvivia.android.api.xl.models.zalviza.ParticipationBodyRequest
import net.jalvivia.android.zalviza.registration.subscribe.core.EventParticipationException

class EventParticipationRepositoryImpl(
    private val service: SocialEventApi
) : EventSubscriber {

    @Throws(EventParticipationException::class)
    override fun subscribe(eventId: String, inviteeList: List<Invitee>) {
        try {
            val response: Response2<Void> = service.updateParticipation(eventId, toRequestBody(inviteeList))
            if (!response.isSuccessful) {
                // An unsuccessful response throws MaxParticipantsReached when the event is full;
                // otherwise it throws GenericError carrying the response's cause.
                throw
                if (isMaxParticipantsReached(response)) {
                    EventParticipationException.MaxParticipantsReached()
                } else {
                    EventParticipationException.GenericError("Event Participation Failed", response.cause)
                }
            }
        } catch (e: XlException) {
            throw EventParticipationException.GenericError("Network error", e)
        }
    }

    /**
     * Returns true only for HTTP 403 with an error whose code equals FULL_EVENT_CODE. For example,
     * a 403 with no error body gives false, and a 409 gives false without reading the body.
     */
    private fun isMaxParticipantsReached(response: Response2<Void>): Boolean {
        with(response) {
            if (code != HTTP_FORBIDDEN) return false
            errorBody?.errors
                ?.forEach {
                    if (it.code == FULL_EVENT_CODE) return true
                }
        }
        return false
    }

    /**
     * Maps each invitee to an InvitedFriend by first and last name. An empty list yields a request
     * with no invitees.
     */
    private fun toRequestBody(inviteeList: List<Invitee>): ParticipationBodyRequest =
        if (inviteeList.isEmpty()) {
            ParticipationBodyRequest(emptyList())
        } else {
            ParticipationBodyRequest(inviteeList.map { InvitedFriend(it.firstName, it.lastName) })
        }

    companion object {
        private const val FULL_EVENT_CODE = "REGISTRATION_FAILED_EVENT_FULL"
        private const val HTTP_FORBIDDEN = 403
    }
}
