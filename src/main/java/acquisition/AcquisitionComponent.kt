package acquisition

import app.tracker.AnalyticsTracker
import app.tracker.ServiceLocator

/**
 * Install attribution: the campaign tracker and the campaign use cases built over it.
 */
interface AcquisitionComponent {
    val analyticsTracker: AnalyticsTracker

    val serviceLocator: ServiceLocator
}
