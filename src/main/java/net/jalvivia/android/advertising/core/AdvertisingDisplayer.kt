package net.jalvivia.android.advertising.core

import advertising.AdvertisingCore
import advertising.models.AdvertisingViewData
import androidx.core.util.Consumer
import app.advertising.AdvertisingCounter
import app.advertising.AdvertisingReset
import java.time.Clock
import java.time.OffsetDateTime

/**
 * Counts the screens of the placement and paces the interstitial ads: the ad is loaded one screen
 * before it is due and shown when the count reaches the pressure of the configuration (the pass
 * holder's pressure when the member has an active pass), after which the counters start again.
 * Ads that are not displayable, or any failure to read the configuration or the pass, give Nothing.
 */
class AdvertisingDisplayer(
    private val view: Consumer<AdvertisingState>,
    private val configurationRepository: AdvertisingConfigurationRepository,
    private val subscriptionRepository: AdvertisingSubscriptionRepository,
    private val counter: AdvertisingCounter,
    private val reset: AdvertisingReset,
    private val clock: Clock
) : AdvertisingCore {

    override fun refresh() {
        try {
            val configuration = configurationRepository.getConfiguration()
            if (!configuration.isDisplayable) {
                view.accept(AdvertisingState.Nothing(null))
                return
            }
            val pass = subscriptionRepository.get()
            val pressure = if (pass.isActiveAt(OffsetDateTime.now(clock))) configuration.frequencySub else configuration.frequencyReg
            counter.increment(1)
            val count = counter.getCount()
            val viewData = AdvertisingViewData(configuration.id, configuration.segmentation)
            when {
                count >= pressure -> {
                    reset.resetCounters()
                    view.accept(AdvertisingState.DisplayAds(viewData))
                }
                count == pressure - 1 -> view.accept(AdvertisingState.LoadAds(viewData))
                else -> view.accept(AdvertisingState.Nothing(null))
            }
        } catch (e: AdvertisingConfigurationRepository.AdvertisingException) {
            view.accept(AdvertisingState.Nothing(e))
        } catch (e: AdvertisingSubscriptionRepository.AdvertisingSubscriptionException) {
            view.accept(AdvertisingState.Nothing(e))
        }
    }
}
