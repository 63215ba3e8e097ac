package advertising

import advertising.hinter.HinterFactory
import api.endpoints.AccountApi
import api.endpoints.AdvertisingApi
import app.advertising.AdvertisingFactory
import app.advertising.AdvertisingState
import app.ads.ComponentFactory
import app.di.AppComponent
import app.di.core.RemoteConfigComponent
import net.jalvivia.android.app.network.webservices.NetworkComponents

/**
 * Builds each advertising service once, on first use: the ad pacing counters live in the
 * "prefs_ads_computer" preferences, the interstitials come from the ads component.
 */
class AdvertisingComponentImpl(
    private val module: AdvertisingModule,
    private val apiComponent: NetworkComponents,
    private val appComponent: AppComponent,
    private val remoteConfigComponent: RemoteConfigComponent,
    private val adsComponent: ComponentFactory
) : AdvertisingComponent {

    private val advertisingFactory: AdvertisingFactory by lazy {
        module.provideAdvertisingFactory(
            remoteConfigComponent.configProvider,
            apiComponent.factory().create(AdvertisingApi::class.java),
            apiComponent.factory().create(AccountApi::class.java),
            AdvertisingState { appComponent.sharedPreferencesFactory().getPreferences(AdvertisingState.PREFS_NAME) },
            appComponent.clock()
        )
    }

    override fun factory(): AdvertisingFactory = advertisingFactory

    override val hinterFactory: HinterFactory by lazy {
        module.provideHinterFactory(remoteConfigComponent.configProvider, adsComponent.adsService)
    }
}
