/*
 * Declares subscribing a list of invitees to an event by its id, with failure signalled by
 * EventParticipationException.
 */
package app.eventsubscribe

import app.zalviza.registration.Invitee
import net.jalvivia.android.zalviza.registration.subscribe.core.EventParticipationException

interface EventSubscriber {

    @Throws(EventParticipationException::class)
    fun subscribe(eventId: String, invitees: List<Invitee>)

}
