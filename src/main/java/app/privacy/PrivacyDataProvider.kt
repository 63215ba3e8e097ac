/*
 * Builds a fresh privacy snapshot on every call from the app version name, the SDK level, both
 * consent overrides and whether an advertising id exists. Its function type matches
 * ConsentObserver's gateway.
 */
package app.privacy

import android.content.Context
import android.os.Build
import app.advertising.AdvertisingIdState
import app.flags.FlagReader
import app.utils.appVersionName

class PrivacyDataProvider(
    private val context: Context,
    private val consent: FlagReader,
    private val state: AdvertisingIdState,
) : () -> PrivacyTrackerData {

    override fun invoke(): PrivacyTrackerData {
        return PrivacyTrackerData(
            app_version = context.appVersionName() ?: "not_found",
            os_version = Build.VERSION.SDK_INT.toString(),
            // consent group "4" holds advertising, "2" analytics
            cookie_policy = CookiePolicyData(
                advertising = consent.readFlagOverride("4"),
                analytics = consent.readFlagOverride("2")
            ),
            android_aaid_present = state.advertisingId() !== null
        )
    }

}
