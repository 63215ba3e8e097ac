package tracking

import android.content.Intent
import app.tracker.EventTracker
import app.tracker.applyCommonParams as applyTrackerCommonParams
import app.tracker.trackIntent as trackTrackerIntent

fun EventTracker.trackIntent(intent: Intent?, suffix: String? = null) = trackTrackerIntent(intent, suffix)

@JvmName("trackIntentWith")
fun trackIntent(tracker: EventTracker, intent: Intent?, suffix: String? = null) = tracker.trackTrackerIntent(intent, suffix)

fun EventTracker.applyCommonParams(appId: String, accessibilityEnabled: Boolean) =
    applyTrackerCommonParams(appId, accessibilityEnabled)
