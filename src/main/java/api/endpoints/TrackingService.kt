/*
 * Sends a tracking event by integer id with an optional item.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException

interface TrackingService {
    @Throws(XlException::class)
    fun trackEvent(eventId: Int, trackingItem: String?): Response2<Void>
}
