package j71

import app.ui.screen.SocialEvent
import app.zalviza.registration.InviteState

/**
 * Turns an event and the member's email and contact details into the registration screen state.
 */
interface EventRegistrationFormatter {
    fun format(
        event: SocialEvent,
        email: String,
        contact: ContactInformation?,
        isMan: Boolean
    ): InviteState
}
