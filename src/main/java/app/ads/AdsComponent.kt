/*
 * Exposes four services through ComponentFactory. ServiceModule builds each one on its first
 * request, and later requests reuse that instance. Constructing the component does no work itself.
 * The advertising-id provider and the ads service get the app context and the tracker's consent.
 * The installation-id provider gets only the context, and the account holder gets neither.
 */
package app.ads

import advertising.hinter.AdManager
import app.di.AppComponent
import app.placeholder.StringProvider
import app.tracker.TrackerComponent
import ids.IdSupplier

class AdsComponent(
        private val module: ServiceModule,
        private val appComponent: AppComponent,
        private val trackerComponent: TrackerComponent
) : ComponentFactory {

    override fun getAdvertisingIdProvider(): StringProvider = advertisingId

    override fun getInstallationIdProvider(): IdSupplier = installationId

    override fun getAdsService(): AdManager = interstitial

    override fun getAccountHolder(): AccountHolder = accountManager

    /**
     * These getters have no backing field, so it does not matter that they sit above the lazy
     * properties they read.
     */
    val advertisingId: StringProvider
        get() = advertisingIdValue

    val installationId: IdSupplier
        get() = installationIdValue

    val interstitial: AdManager
        get() = interstitialValue

    val accountManager: AccountHolder
        get() = accountManagerValue

    /* advertising */
    private val advertisingIdLazy = lazy {
        // trackerComponent.consent() is called only once, on the first access, and its result goes
        // to the module.
        module.provideAdvertisingIdProvider(appComponent.context(), trackerComponent.consent())
    }
    private val advertisingIdValue by advertisingIdLazy

    private val installationIdLazy = lazy {
        module.provideInstallationIdProvider(appComponent.context())
    }
    private val installationIdValue by installationIdLazy

    private val interstitialLazy = lazy {
        module.provideAdsService(appComponent.context(), trackerComponent.consent())
    }
    private val interstitialValue by interstitialLazy

    /* account */
    private val accountManagerLazy = lazy {
        module.provideAccountHolder()
    }
    private val accountManagerValue by accountManagerLazy

}
