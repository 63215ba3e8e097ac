package giphytracking

import app.tracker.EventTracker

/**
 * Holds the tracker that the GIF cells and the GIF screen report to; the conversation screen
 * sets it when its view is made.
 */
class GiphyAnalytics private constructor() {

    var tracker: EventTracker? = null
        private set

    fun init(tracker: EventTracker) {
        this.tracker = tracker
    }

    companion object {
        private val instance = GiphyAnalytics()

        @JvmStatic
        fun getInstance(): GiphyAnalytics = instance
    }
}
