/*
 * Builds a Hinter for an activity, tied to a lifecycle owner and an ad view model.
 */
package advertising.hinter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.advertising.AdvertisingViewModel2

interface HinterFactory {

    fun createHinter(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        advertisingViewModel: AdvertisingViewModel2
    ): Hinter

}
