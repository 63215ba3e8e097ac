/*
 * Builds event Intents: a list that takes no arguments, plus detail, attendee and registration
 * screens that are keyed by an event id.
 */
package app.navigation

import android.content.Intent

interface ProfileNavigation {

    fun createEventListIntent(): Intent

    fun createEventDetailIntent(eventId: String): Intent

    fun createEventAttendeesIntent(eventId: String): Intent

    fun createEventRegistrationIntent(eventId: String, showFarEventNotice: Boolean): Intent
}
