package advertising.hinter

import android.app.Activity

/**
 * Takes the segmentation map as given and passes it with the event or ad call.
 */
interface AdManager {
    fun trackEvent(location: String, segmentation: Map<String, Any>)
    fun showAd(activity: Activity, location: String, segmentation: Map<String, Any>)
}
