package advertising

import advertising.hinter.AdManager
import advertising.hinter.HinterFactory
import advertising.hinter.HinterFactoryImpl
import api.endpoints.AccountApi
import api.endpoints.AdvertisingApi
import app.advertising.AdvertisingFactory
import app.advertising.AdvertisingState
import java.time.Clock
import remoteconfig.RemoteConfigProvider

class AdvertisingModule {
    fun provideAdvertisingFactory(
        remoteConfig: RemoteConfigProvider,
        advertisingService: AdvertisingApi,
        accountService: AccountApi,
        state: AdvertisingState,
        clock: Clock
    ): AdvertisingFactory = AdvertisingFactory(remoteConfig, advertisingService, accountService, state, clock)

    fun provideHinterFactory(remoteConfig: RemoteConfigProvider, interstitialAdManager: AdManager): HinterFactory =
        HinterFactoryImpl(remoteConfig, interstitialAdManager)
}
