/*
 * Picks either a no-op hinter or an ad hinter from a remote feature flag, and connects the ad
 * hinter to the view model's state stream. The observation follows the owner's lifecycle, and
 * every hinter this factory creates adds an observer of its own.
 */
package advertising.hinter

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.advertising.AdvertisingViewModel2
import net.jalvivia.android.advertising.core.AdvertisingState
import logging.Logger
import remoteconfig.RemoteConfigProvider

class HinterFactoryImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val interstitialAdManager: AdManager
) : HinterFactory {

    override fun createHinter(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        advertisingViewModel: AdvertisingViewModel2
    ): Hinter =
        buildHinter(
            activity = activity,
            lifecycleOwner = lifecycleOwner,
            advertisingViewModel = advertisingViewModel,
        )

    private fun buildHinter(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        advertisingViewModel: AdvertisingViewModel2
    ): Hinter {
        // Only a flag that reads false disables ads; a missing flag leaves them enabled.
        return if (remoteConfig.getNamespace("feature-flip").getBoolean("advertising") == false) {
            Logger.tag("Advertising").warn("Advertising is not enabled by feature flip")
            NoOpHinter()
        } else {
            val hinter = AdvertisingHinter(
                activity = activity,
                manager = interstitialAdManager,
                advertisingViewModel = advertisingViewModel,
                tag = lifecycleOwner::class.java.simpleName
            )
            // Each state maps to exactly one hinter call: Nothing logs its cause as an error,
            // LoadAds only loads, and DisplayAds shows.
            advertisingViewModel.liveData.observe(lifecycleOwner) {
                when (it) {
                    is AdvertisingState.Nothing -> hinter.onAdsError(it.cause)
                    is AdvertisingState.DisplayAds -> hinter.showAds(it.advertisingViewData)
                    is AdvertisingState.LoadAds -> hinter.loadAds(it.advertisingViewData)
                }
            }
            // The observer holds a reference to this hinter, so it keeps receiving states even
            // after the caller drops the returned instance, until the owner is destroyed.
            hinter
        }
    }
}
