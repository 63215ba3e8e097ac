package launch

import android.content.Intent
import app.registry.Resolver
import app.tracker.EventTracker
import app.tracker.trackIntent

/**
 * Handles the intent the logged-in host is launched or relaunched with: its destination (deep
 * link path or action) is tracked as the screen opened, as the other hosts do with theirs.
 */
object LaunchIntentHandler {

    fun handle(intent: Intent?, injection: Resolver) {
        injection.get(EventTracker::class.java).trackIntent(intent)
    }
}
