package giphyplugin

import app.tracker.EventTracker
import locator.ServiceLocator

/**
 * Hands the plugin screens the app's event tracker, or null while none is registered.
 */
class TrackerProvider private constructor() {

    val tracker: EventTracker?
        get() = runCatching { ServiceLocator.get(EventTracker::class.java) }.getOrNull()

    companion object {
        @JvmStatic
        val instance = TrackerProvider()
    }
}
