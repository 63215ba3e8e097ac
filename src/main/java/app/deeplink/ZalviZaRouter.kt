/*
 * Builds social-event links under /social-events: the list, plus detail, attendees and subscribe
 * links that put the event id as the segment before the action name.
 */
package app.deeplink

import android.content.Intent
import app.navigation.ProfileNavigation

class ZalviZaRouter(private val base: DeepLinkRouter) : ProfileNavigation, DeepLinkRouter by base {

    override fun createEventListIntent(): Intent {
        return buildLink("/social-events")
    }

    override fun createEventDetailIntent(eventId: String): Intent =
            buildLink("/social-events") {
                appendPath(eventId)
                appendPath("detail")
            }

    override fun createEventAttendeesIntent(eventId: String): Intent =
            buildLink("/social-events") {
                appendPath(eventId)
                appendPath("attendees")
            }

    override fun createEventRegistrationIntent(eventId: String, showFarEventNotice: Boolean): Intent =
            buildLink("/social-events") {
                appendPath(eventId)
                appendPath("subscribe")
                // The flag is sent as text, so false appears as show_far_event_notice=false after
                // the id and subscribe segments.
                appendQueryParameter("show_far_event_notice", showFarEventNotice.toString())
            }
}
