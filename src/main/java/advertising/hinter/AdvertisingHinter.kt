/*
 * Turns ad states into load and show calls on an AdManager, and logs each step under the
 * "Advertising" tag with the owner's tag as a prefix. hint() only asks the view model to load ads.
 * The actual loading and showing happen later, when an observer calls loadAds or showAds.
 */
package advertising.hinter

import android.app.Activity
import advertising.models.AdvertisingViewData
import app.advertising.AdvertisingViewModel2
import logging.Logger

class AdvertisingHinter(
    private val activity: Activity,
    private val manager: AdManager,
    private val advertisingViewModel: AdvertisingViewModel2,
    val tag: String
) : Hinter {

    override fun hint() {
        advertisingViewModel.loadAds()
        Logger.tag("Advertising").debug("$tag: hint")
    }

    fun onAdsError(cause: Throwable?) {
        Logger.tag("Advertising").error(cause, "$tag: no advertising to display")
    }

    /**
     * Loads the ad for the advertising id; nothing is shown at this step.
     */
    fun loadAds(adsViewData: AdvertisingViewData) {
        Logger.tag("Advertising").debug("$tag: loading ads: ${adsViewData.id}")
        manager.loadAd(adsViewData.id, adsViewData.segmentation)
    }

    fun showAds(adsViewData: AdvertisingViewData) {
        Logger.tag("Advertising").info("$tag: display ads: ${adsViewData.id}")
        // The activity given at construction is the one the ad is shown over.
        manager.showAd(activity, adsViewData.id, adsViewData.segmentation)
    }

}
