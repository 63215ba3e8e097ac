/*
 * Holds the application's feature components. Each is created on first request by a matching
 * AppModule init method, and the same instance is then returned for the container's life.
 * Components get their dependencies by calling the container's own accessors, so asking for one
 * builds whatever it needs first. For example, the first advertisingComponent() call builds
 * apiComponent, which builds appComponent, remoteConfigComponent, userComponent, trackerComponent,
 * featureFactoryComponent and thirdPartiesComponent, and then managerComponent. Nothing is built
 * when the container is constructed, and the order of property declarations has no effect on build
 * order.
 */
package app.di

import acquisition.AcquisitionComponent
import advertising.AdvertisingComponent
import android.app.Application
import android.content.Context
import app.ads.ComponentFactory
import app.ads.ServiceProvider
import app.di.core.CrossFeatureComponent
import app.di.core.FeatureFactoryComponent
import app.di.core.ModuleFactoryComponent
import app.di.core.RemoteConfigComponent
import app.injection.ThirdPartiesComponent
import app.tracker.TrackerComponent
import campaign.EligibilityComponent
import live.LiveComponent
import app.members.MembersComponent
import net.jalvivia.android.api.xl.ServicesArguments
import net.jalvivia.android.app.network.webservices.NetworkComponents
import net.jalvivia.android.app.network.webservices.ServicesArgumentsFactory
import user.UserComponent

class ComponentContainer(
    private val application: Application,
    private val module: AppModule,
    private val configuration: ApplicationConfiguration,
) : FeatureComponent {
    /**
     * Kotlin's default lazy mode is synchronized, so each initializer here runs at most once even
     * if several threads ask at the same time. If an initializer throws, the next access runs it
     * again.
     */
    private val advertisingComponent: AdvertisingComponent by lazy {
        module.initAdvertisingComponent(
            apiComponent(),
            appComponent(),
            remoteConfigComponent(),
            managerComponent()
        )
    }

    /**
     * Builds the network layer in two steps: first the services arguments, then the component that
     * receives them along with six other components.
     */
    private val apiComponent: NetworkComponents by lazy {
        // Taking the context here builds appComponent before any other dependency of this block.
        val context: Context = appComponent().context()
        // Each provider is resolved lazily when the services arguments need it
        val arguments: ServicesArguments = ServicesArgumentsFactory(
            context,
            { managerComponent().installationIdProvider },
            { managerComponent().advertisingIdProvider },
            { trackerComponent().campaignState() },
            { thirdPartiesComponent().deviceFingerPrinter() },
            { module.initPushReader(appComponent.context()) },
            { userComponent().sessionState() },
            { remoteConfigComponent().remoteConfig },
        ).createServicesArguments()
        // Unlike the providers above, these six components are built eagerly when this block runs.
        // None of them may call apiComponent() while building, or this initializer would be
        // re-entered instead of returning a value.
        module.initApiComponent(
            arguments,
            appComponent(),
            remoteConfigComponent(),
            userComponent(),
            trackerComponent(),
            featureFactoryComponent(),
            thirdPartiesComponent()
        )
    }

    private val apiManagerComponent: ServiceProvider by lazy {
        module.initApiManagerComponent(
            appComponent(),
            apiComponent(),
            managerComponent(),
            trackerComponent(),
            thirdPartiesComponent()
        )
    }

    /**
     * Needs only the Application and sits at the root of the dependency chains here, since almost
     * every other component takes it.
     */
    private val appComponent: AppComponent by lazy { module.initAppComponent(application) }

    private val crossFeatureComponent: CrossFeatureComponent by lazy {
        module.initCrossFeatureComponent(
            appComponent(),
            remoteConfigComponent(),
            userComponent()
        )
    }

    private val featureFactoryComponent: FeatureFactoryComponent by lazy { module.initFeatureFactoryComponent(appComponent()) }

    /**
     * Requires trackerComponent, so its first use builds appComponent, remoteConfigComponent and
     * trackerComponent before this one.
     */
    private val managerComponent: ComponentFactory by lazy {
        module.initManagerComponent(
            appComponent(),
            remoteConfigComponent(),
            trackerComponent()
        )
    }

    private val membersComponent: MembersComponent by lazy {
        module.initMembersComponent(
            appComponent(),
            apiComponent(),
        )
    }

    private val moduleFactoryComponent: ModuleFactoryComponent by lazy { module.initModuleFactoryComponent(remoteConfigComponent()) }

    /**
     * Built from appComponent and the startup configuration alone; most other components take it
     * as a dependency.
     */
    private val remoteConfigComponent: RemoteConfigComponent by lazy {
        module.initRemoteConfigComponent(
            appComponent(),
            configuration
        )
    }

    private val acquisitionComponent: AcquisitionComponent by lazy {
        module.initAcquisitionComponent(appComponent(), apiComponent(), trackerComponent())
    }

    private val thirdPartiesComponent: ThirdPartiesComponent by lazy {
        module.initThirdPartiesComponent(
            appComponent(),
            remoteConfigComponent(),
            configuration,
            userComponent(), trackerComponent()
        )
    }

    private val trackerComponent: TrackerComponent by lazy {
        module.initTrackerComponent(
            appComponent(),
            remoteConfigComponent(),
            configuration,
        )
    }

    private val userComponent: UserComponent by lazy {
        module.initUserComponent(
            appComponent(),
            remoteConfigComponent()
        )
    }

    /**
     * Takes no other component, so building it triggers no other builds.
     */
    private val liveComponent: LiveComponent by lazy { module.initLiveComponent() }

    private val eligibilityComponent: EligibilityComponent by lazy {
        module.initEligibilityComponent(apiComponent(), appComponent())
    }

    /**
     * Each accessor returns its lazy property, so the first call to an accessor is what builds
     * that component and any dependencies not yet built.
     */
    override fun featureFactoryComponent(): FeatureFactoryComponent = featureFactoryComponent

    override fun trackerComponent(): TrackerComponent = trackerComponent

    override fun moduleFactoryComponent(): ModuleFactoryComponent = moduleFactoryComponent

    override fun remoteConfigComponent(): RemoteConfigComponent = remoteConfigComponent

    override fun appComponent(): AppComponent = appComponent

    override fun apiManagerComponent(): ServiceProvider = apiManagerComponent

    override fun thirdPartiesComponent(): ThirdPartiesComponent = thirdPartiesComponent

    override fun membersComponent(): MembersComponent = membersComponent

    override fun advertisingComponent(): AdvertisingComponent = advertisingComponent

    override fun userComponent(): UserComponent = userComponent

    override fun managerComponent(): ComponentFactory = managerComponent

    override fun apiComponent(): NetworkComponents = apiComponent

    override fun eligibilityComponent(): EligibilityComponent = eligibilityComponent

    override fun crossFeatureComponent(): CrossFeatureComponent = crossFeatureComponent

    override fun liveComponent(): LiveComponent = liveComponent

    override fun acquisitionComponent(): AcquisitionComponent = acquisitionComponent
}
