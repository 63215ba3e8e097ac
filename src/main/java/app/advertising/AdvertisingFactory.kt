/*
 * Builds an AdvertisingPresenter for one trigger by choosing three trigger-dependent parts: the
 * advertising API, a plugin that turns the server's pressure JSON into a configuration, and the
 * stored counter. The chosen service and plugin go into a configuration repository, while the
 * subscription repository always uses the account API. Every presenter built here shares the same
 * AdvertisingState, so presenters for the same trigger read and write the same stored count. The
 * reset helper given to each presenter clears the swipe and tap counts.
 */
package app.advertising

import advertising.AdvertisingConfiguration
import advertising.AdvertisingConfigurationRepositoryImpl
import advertising.FixedConfiguration
import advertising.NoConfiguration
import advertising.PressureConfiguration
import advertising.XlAdvertisingSubscriptionRepository
import advertising.models.AdvertisingTrigger
import api.endpoints.AccountApi
import api.endpoints.AdvertisingApi
import api.response.Response2
import java.net.HttpURLConnection
import java.time.Clock
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertising
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertisingConfiguration
import net.jalvivia.android.api.xl.models.advertising.JsonAdvertisingPressure
import remoteconfig.RemoteConfigProvider

class AdvertisingFactory(
    private val remoteConfig: RemoteConfigProvider,
    private val advertisingService: AdvertisingApi,
    private val accountService: AccountApi,
    private val state: AdvertisingState,
    private val clock: Clock
) {

    /**
     * Each call builds a new repository and subscription repository; nothing is cached between
     * presenters.
     */
    fun createPresenter(type: AdvertisingTrigger): AdvertisingPresenter {
        val repository = AdvertisingConfigurationRepositoryImpl(
            advertisingService = chooseService(type),
            configurationPlugin = createConfigurationPlugin(type)
        )

        val subscription = XlAdvertisingSubscriptionRepository(accountService)

        return AdvertisingPresenter(
            repository,
            subscription,
            selectCounter(state, type),
            AdvertisingReset(state),
            clock
        )
    }

    /**
     * TEST skips the injected service and gets the fixed response defined below.
     */
    private fun chooseService(type: AdvertisingTrigger): AdvertisingApi {
        return if (type == AdvertisingTrigger.TEST) {
            FakeAdvertisingService()
        } else {
            advertisingService
        }
    }

    private fun createConfigurationPlugin(
        type: AdvertisingTrigger
    ): (JsonAdvertisingPressure) -> AdvertisingConfiguration {
        return when (type) {
            // Only PROFILE_SWIPE uses the server pressure. The placement key is read from remote
            // config each time the plugin runs, not when the presenter is built, and it may be
            // null.
            AdvertisingTrigger.PROFILE_SWIPE -> { pressure ->
                PressureConfiguration(
                    remoteConfig.advertisingSettings().swipeInterstitialKey(),
                    pressure
                )
            }
            // TEST ignores the pressure and always yields FixedConfiguration; every other trigger
            // yields NoConfiguration.
            AdvertisingTrigger.TEST -> FixedConfigurationPlugin
            else -> NoConfigurationPlugin
        }
    }

    private fun selectCounter(
        state: AdvertisingState,
        type: AdvertisingTrigger
    ): AdvertisingCounter {
        // Any trigger other than PROFILE_SWIPE and TEST also gets the test counter, so all such
        // triggers share that one stored count.
        return when (type) {
            AdvertisingTrigger.PROFILE_SWIPE -> state.profileSwipeCounter
            AdvertisingTrigger.TEST -> state.testCounter
            else -> state.testCounter
        }
    }

    /**
     * These plugins are stateless objects, so one instance serves every presenter.
     */
    private object NoConfigurationPlugin : (JsonAdvertisingPressure) -> AdvertisingConfiguration {
        override fun invoke(pressure: JsonAdvertisingPressure): AdvertisingConfiguration {
            return NoConfiguration
        }
    }

    private object FixedConfigurationPlugin : (JsonAdvertisingPressure) -> AdvertisingConfiguration {
        override fun invoke(pressure: JsonAdvertisingPressure): AdvertisingConfiguration {
            return FixedConfiguration
        }
    }

    // Fixed, always-enabled response used for the TEST trigger
    private class FakeAdvertisingService : AdvertisingApi {
        /**
         * The response is rebuilt on each call: status 200, ads enabled and a swipe pressure of 2
         * with no segmentation. The trailing empty map and two nulls fill the remaining Response2
         * arguments.
         */
        override fun getAdvertising(): Response2<JsonAdvertising> = Response2(
            HttpURLConnection.HTTP_OK,
            JsonAdvertising(
                configuration = JsonAdvertisingConfiguration(
                    displayAds = ADS_ENABLED,
                    pressure = JsonAdvertisingPressure(
                        profileSwipeInterstitial = DEFAULT_PRESSURE
                    )
                ),
                segmentation = emptyMap()
            ),
            emptyMap(),
            null,
            null
        )
    }

    /**
     * These values feed only the fake TEST response.
     */
    companion object {
        const val ADS_ENABLED = true
        const val DEFAULT_PRESSURE = 2
    }
    
}
