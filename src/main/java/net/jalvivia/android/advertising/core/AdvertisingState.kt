package net.jalvivia.android.advertising.core

import advertising.models.AdvertisingViewData

/**
 * Represents the state of the Advertising feature.
 */
sealed class AdvertisingState {

    /**
     * The given [AdvertisingViewData] can be used to display the feature.
     */
    data class DisplayAds(val advertisingViewData: AdvertisingViewData) : AdvertisingState()

    /**
     * The given [AdvertisingViewData] is loading.
     */
    data class LoadAds(val advertisingViewData: AdvertisingViewData) : AdvertisingState()

    /**
     * No ads to show; [cause] holds the reason, if known.
     */
    data class Nothing(val cause: Throwable?) : AdvertisingState()
}
