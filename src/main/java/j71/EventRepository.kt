package j71

import app.ui.screen.SocialEvent
import net.jalvivia.android.zalviza.registration.core.EventException

/**
 * Loads the social event a member registers for.
 */
interface EventRepository {
    @Throws(EventException::class)
    fun fetchEvent(eventId: String): SocialEvent
}
