package advertising.hinter

import android.app.Activity

/**
 * Takes the segmentation map as given and passes it with the load or show call.
 */
interface AdManager {
    fun loadAd(location: String, segmentation: Map<String, Any>)
    fun showAd(activity: Activity, location: String, segmentation: Map<String, Any>)
}
