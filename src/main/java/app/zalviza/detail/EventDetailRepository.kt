package app.zalviza.detail

import app.ui.screen.SocialEvent
import net.jalvivia.android.zalviza.detail.repository.EventDetailException

/**
 * Loads one social event for its detail screen.
 */
interface EventDetailRepository {
    @Throws(EventDetailException::class)
    fun fetchEventDetail(eventId: String): SocialEvent
}
