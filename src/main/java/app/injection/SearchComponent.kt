/*
 * Supplies the third-party services that ThirdPartiesComponent declares, each built through
 * ThirdPartiesModule from the app, remote config, user and tracker components and the application
 * configuration. Each service sits in a lazy property, so it is created on the first call to its
 * accessor, and later calls return that same instance. The accessors do no work beyond exposing
 * those properties.
 */
package app.injection

import app.billing2.Billing
import app.di.AppComponent
import app.di.ApplicationConfiguration
import app.di.core.RemoteConfigComponent
import app.fraud.BlackboxSource
import app.install.referrer.InstallReferrerSource
import app.tracker.TrackerComponent
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import user.UserComponent
import renledor.VideoRoomSupplier

class SearchComponent(
    private val module: ThirdPartiesModule,
    private val appComponent: AppComponent,
    private val remoteConfigComponent: RemoteConfigComponent,
    private val configuration: ApplicationConfiguration,
    private val userComponent: UserComponent,
    private val trackerComponent: TrackerComponent
) : ThirdPartiesComponent {

    /**
     * Needs only the application context, and nothing is built until deviceFingerPrinter() is
     * first called.
     */
    private val deviceFingerprint: BlackboxSource by lazy {
        module.provideDeviceFingerprint(appComponent.context())
    }

    private val installReferrer: InstallReferrerSource by lazy {
        module.provideInstallReferrer(appComponent.context())
    }

    /**
     * Unlike the fingerprint and referrer sources, this also needs the app component's executor
     * factory.
     */
    private val reCaptcha: ReCaptcha by lazy {
        module.provideReCaptcha(
            appComponent.context(),
            appComponent.executorFactory()
        )
    }

    /**
     * The only service built without any argument from the other components.
     */
    private val renleDorFactory: VideoRoomSupplier by lazy {
        module.provideRenleDorFactory()
    }

    /**
     * This needs the config provider, token store, network, executors and analytics, so the user,
     * remote config and tracker components must be usable before getBilling is first called.
     */
    private val billing by lazy {
        // The API authority is read from the configuration once, when billing is first built, and
        // is not read again.
        module.provideBilling(
            appComponent.context(),
            remoteConfigComponent.configProvider,
            userComponent.tokenStorage(),
            appComponent.locale(),
            appComponent.brandResources(),
            configuration.api.prodXlAuthority,
            appComponent.executorFactory(),
            trackerComponent.appTracker()
        )
    }

    override fun reCaptcha(): ReCaptcha = reCaptcha

    override fun billing(): Billing = billing

    override fun videoRoomFactory(): VideoRoomSupplier = renleDorFactory

    override fun deviceFingerPrinter(): BlackboxSource = deviceFingerprint

    override fun installReferrerFetcher(): InstallReferrerSource = installReferrer
}
