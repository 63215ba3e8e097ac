package app.onboarding4

import inbox2.PreferencesInboxState
import java.time.Clock

/**
 * The stored inbox state and the clock that decide when an inbox feature is first displayed.
 */
class FeatureDisplayGate(
    val inboxState: PreferencesInboxState,
    val clock: Clock
)
