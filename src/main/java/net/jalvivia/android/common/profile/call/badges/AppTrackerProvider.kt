/*
 * Function object that looks up the EventTracker in ServiceLocator on each call, suited to lazy().
 */
package net.jalvivia.android.common.profile.call.badges

import locator.ServiceLocator
import app.tracker.EventTracker

object AppTrackerProvider: () -> EventTracker {
    override fun invoke(): EventTracker = ServiceLocator.get(EventTracker::class.java)
}
