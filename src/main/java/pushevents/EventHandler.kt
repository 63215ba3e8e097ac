package pushevents

import app.tracker.EventTracker

/**
 * The push events' handler that the autopilot builds for its moderation listener: the tracker, the
 * clock and where errors are logged.
 */
class EventHandler(
    val tracker: EventTracker,
    val clock: ClockWrapper,
    val logError: (Throwable) -> Unit,
)
