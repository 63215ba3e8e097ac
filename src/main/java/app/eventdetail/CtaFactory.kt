package app.eventdetail

import app.ui.screen.SocialEvent

/**
 * Builds the detail view data for a [SocialEvent].
 */
interface CtaFactory {
    /**
     * Creates the view data for the given event.
     *
     * @param event The event to build the view data for.
     * @param isMale Whether the viewer is male; may be null.
     * @return EventDetailViewData for the event
     */
    fun build(
        event: SocialEvent,
        isMale: Boolean?
    ): EventDetailViewData
}
