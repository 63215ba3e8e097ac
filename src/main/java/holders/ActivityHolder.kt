package holders

import android.app.Activity
import app.advertising.AdvertisingIdState
import app.state.PreferencesApplicationState

/**
 * Reads the advertising id the app has stored, through the activity.
 */
class ActivityHolder(private val activity: Activity) : AdvertisingIdState {
    override fun advertisingId(): String? = PreferencesApplicationState(activity).advertisingId
}
