package app.di

import app.accesstokens.AccessTokensProvider
import app.accesstokens.AccessTokensStorage
import app.advertising.AdvertisingFactory
import app.affinity.steps.PeldaNiaStepsFactory
import app.apicache.ApiCache
import app.billing2.Billing
import app.blockstore.ServiceBlockStore
import app.brand.BrandResources
import app.cache.registerFactories
import app.connect.ConnectTaskContract
import app.consent.Consent
import app.contactfilter.ContactFilterFactory
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import app.di.acquisition.AcquisitionComponent
import app.di.advertising.AdvertisingComponent
import app.di.core.CrossFeatureComponent
import app.di.core.FeatureFactoryComponent
import app.di.core.ModuleFactoryComponent
import app.di.core.RemoteConfigComponent
import app.di.eligibility.EligibilityComponent
import app.di.live.LiveComponent
import app.di.members.MemberMeManager
import app.di.members.MembersComponent
import app.di.user.UserComponent
import app.eventbus.EventBus
import app.fraud.BlackboxSource
import app.injection.ThirdPartiesComponent
import app.install.referrer.InstallReferrerSource
import interactions.InteractionsStore
import app.managers.ApiManagerComponent
import app.managers.ManagerComponent
import app.managers.MemberAccountManager
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.profile.capture.IxleNorThemeFactory
import app.profile.steps.IxleNorStepsFactory
import app.publisher.EventPublisher
import app.registry.Registry
import app.di.RemoteConfigValuesProvider
import app.session.SessionState
import app.tracker.AnalyticsTracker
import app.tracker.AppTracker
import app.tracker.CampaignState
import app.tracker.SolraRenTracker
import app.tracker.CrashLogger
import app.tracker.EventLogger
import app.tracker.FacebookTracker
import app.tracker.ServiceLocator
import app.tracker.TagManagerLogger
import app.tracker.TrackerComponent
import app.tracker.UserActionsLogger
import app.typing.TypingMessageStore
import app.websocket.WebSocketStatesManager
import advertising.hinter.AdManager
import advertising.hinter.HinterFactory
import api.response.ApiFactory
import api.response.CredentialStorage
import api.response.TokenStore
import eligibility.EligibilityChecker
import java.time.Clock
import java.util.Locale
import live.store.LiveStore
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import net.jalvivia.android.app.network.webservices.NetworkComponents
import net.jalvivia.android.app.network.webservices.registerComponents
import net.jalvivia.android.membersstore.MembersStore
import profile.criteria.DealBreakerAnswersFactory
import profile.criteria.MoreCriteriaFactory
import profile.criteria.ProfileAnswersFactory
import profile.criteria.SearchAnswersFactory
import remoteconfig.RemoteConfigProvider
import renledor.VideoRoomSupplier
import websocket.state.WebsocketSessionState

/**
 * Adapts a FeatureComponent into the Registry. Every accessor below forwards to components on each
 * read and keeps nothing itself, so whether a component is built once or on every access depends
 * only on the FeatureComponent implementation.
 */
class InjectorFactory(private val components: FeatureComponent) {

    /**
     * Read again each time a lazy provider for a network type runs. Nothing here caches the
     * returned NetworkComponents.
     */
    val apiComponent: NetworkComponents get() = components.apiComponent()

    val userComponent: UserComponent get() = components.userComponent()

    val remoteConfigComponent: RemoteConfigComponent get() = components.remoteConfigComponent()

    val trackerComponent: TrackerComponent get() = components.trackerComponent()

    val advertisingComponent: AdvertisingComponent get() = components.advertisingComponent()

    val acquisitionComponent: AcquisitionComponent get() = components.acquisitionComponent()

    val crossFeatureComponent: CrossFeatureComponent get() = components.crossFeatureComponent()

    val featureFactoryComponent: FeatureFactoryComponent get() = components.featureFactoryComponent()

    val managerComponent: ManagerComponent get() = components.managerComponent()

    val membersComponent: MembersComponent get() = components.membersComponent()

    val thirdPartiesComponent: ThirdPartiesComponent get() = components.thirdPartiesComponent()

    val apiManagerComponent: ApiManagerComponent get() = components.apiManagerComponent()

    val moduleFactoryComponent: ModuleFactoryComponent get() = components.moduleFactoryComponent()

    val liveComponent: LiveComponent get() = components.liveComponent()

    val eligibilityComponent: EligibilityComponent get() = components.eligibilityComponent()

    val appComponent: AppComponent get() = components.appComponent()

    /** Registers a lazy provider for each shared dependency, resolved from the components. */
    fun inject(registry: Registry) {
        // The subscription components get registerComponents(this, components) applied before they
        // are handed out, so a consumer of AccessTokensStorage sees them already wired. The wiring
        // runs when this provider is resolved, never during inject itself.
        registry.putLazy(AccessTokensStorage::class.java) { apiComponent.subscriptionComponents.apply { registerComponents(this, components) } }
        registry.putLazy(AdvertisingFactory::class.java) { advertisingComponent.factory() }
        registry.putLazy(HinterFactory::class.java) { advertisingComponent.hinterFactory }
        registry.putLazy(AppTracker::class.java) { trackerComponent.appTracker() }
        registry.putLazy(ServiceBlockStore::class.java) { membersComponent.blockStore() }
        registry.putLazy(BrandResources::class.java) { appComponent.brandResources() }
        // As with AccessTokensStorage, registerFactories runs on the cache before it is returned,
        // so ApiCache consumers never get a cache without its factories. Moving that call out of
        // this lambda would leave the cache unconfigured at first use.
        registry.putLazy(ApiCache::class.java) { apiComponent.cache().apply { registerFactories(this, components) } }
        registry.putLazy(AnalyticsTracker::class.java) { acquisitionComponent.analyticsTracker }
        registry.putLazy(ServiceLocator::class.java) { acquisitionComponent.serviceLocator }
        registry.putLazy(CampaignState::class.java) { trackerComponent.campaignState() }
        registry.putLazy(Clock::class.java) { appComponent.clock() }
        registry.putLazy(ConnectTaskContract::class.java) { crossFeatureComponent.connectTaskContract() }
        registry.putLazy(Consent::class.java) { trackerComponent.consent() }
        registry.putLazy(SolraRenTracker::class.java) { trackerComponent.solraRenTracker() }
        registry.putLazy(CountersStore::class.java) { membersComponent.countersStore() }
        registry.putLazy(CredentialStorage::class.java) { userComponent.credentialStorage() }
        registry.putLazy(BlackboxSource::class.java) { thirdPartiesComponent.deviceFingerPrinter() }
        registry.putLazy(EventLogger::class.java) { trackerComponent.eventLogger() }
        registry.putLazy(CrashLogger::class.java) { trackerComponent.exceptionLogger() }
        // DispatcherProvider is fulfilled by appComponent.executorFactory(). The registry key type
        // is what callers look up, so renaming the component method does not affect them, but
        // changing the key does.
        registry.putLazy(DispatcherProvider::class.java) { appComponent.executorFactory() }
        registry.putLazy(FacebookTracker::class.java) { trackerComponent.facebookTracker() }
        registry.putLazy(InstallReferrerSource::class.java) { thirdPartiesComponent.installReferrerFetcher() }
        registry.putLazy(InteractionsStore::class.java) { membersComponent.interactionsStore() }
        // The AdManager key resolves to the interstitial ad manager specifically. Any other
        // AdManager a feature expects would need a different key.
        registry.putLazy(AdManager::class.java) { managerComponent.interstitialAdManager() }
        registry.putLazy(Locale::class.java) { appComponent.locale() }
        registry.putLazy(MemberAccountManager::class.java) { managerComponent.memberAccountManager() }
        registry.putLazy(MemberMeManager::class.java) { apiManagerComponent.memberMeManager() }
        registry.putLazy(MembersStore::class.java) { membersComponent.membersStore() }
        registry.putLazy(ReCaptcha::class.java) { thirdPartiesComponent.reCaptcha() }
        // RemoteConfigProvider and RemoteConfigValuesProvider are separate keys backed by separate
        // component calls. Registering only one leaves lookups for the other unresolved.
        registry.putLazy(RemoteConfigProvider::class.java) { remoteConfigComponent.getRemoteConfigurationProvider() }
        registry.putLazy(RemoteConfigValuesProvider::class.java) { remoteConfigComponent.getRemoteConfigValuesProvider() }
        registry.putLazy(AppRouter::class.java) { featureFactoryComponent.router }
        registry.putLazy(SessionState::class.java) { userComponent.sessionState() }
        registry.putLazy(ApiFactory::class.java) { apiComponent.factory() }
        registry.putLazy(SharedPreferencesProvider::class.java) { appComponent.sharedPreferencesFactory() }
        registry.putLazy(TagManagerLogger::class.java) { trackerComponent.tagManagerLogger() }
        registry.putLazy(TokenStore::class.java) { userComponent.tokenStorage() }
        // AccessTokensProvider comes from the global keys component, while AccessTokensStorage
        // comes from the subscription components. The two token types are served by different
        // network components.
        registry.putLazy(AccessTokensProvider::class.java) { apiComponent.getGlobalKeysComponent() }
        registry.putLazy(TypingMessageStore::class.java) { membersComponent.typingMessageStore() }
        registry.putLazy(UserActionsLogger::class.java) { trackerComponent.userActionsLogger() }
        registry.putLazy(WebSocketStatesManager::class.java) { crossFeatureComponent.webSocketStatesManager() }
        registry.putLazy(EventPublisher::class.java) { crossFeatureComponent.eventPublisher() }
        registry.putLazy(EventBus::class.java) { appComponent.eventBus() }
        registry.putLazy(MoreCriteriaFactory::class.java) { moduleFactoryComponent.moreCriteriaFactory() }
        registry.putLazy(ContactFilterFactory::class.java) { moduleFactoryComponent.contactFilterFactory() }
        registry.putLazy(ProfileAnswersFactory::class.java) { moduleFactoryComponent.profileAnswersFactory() }
        registry.putLazy(SearchAnswersFactory::class.java) { moduleFactoryComponent.searchAnswersFactory() }
        registry.putLazy(IxleNorThemeFactory::class.java) { moduleFactoryComponent.ixleNorStepThemeFactory() }
        registry.putLazy(VideoRoomSupplier::class.java) { thirdPartiesComponent.videoRoomFactory() }
        registry.putLazy(DealBreakerAnswersFactory::class.java) { moduleFactoryComponent.dealBreakerAnswersFactory() }
        registry.putLazy(LiveStore::class.java) { liveComponent.getLiveStore() }
        registry.putLazy(WebsocketSessionState::class.java) { userComponent.websocketSessionState() }
        registry.putLazy(IxleNorStepsFactory::class.java) { moduleFactoryComponent.ixleNorStepsFactory() }
        registry.putLazy(PeldaNiaStepsFactory::class.java) { moduleFactoryComponent.peldaNiaStepsFactory() }
        registry.putLazy(EligibilityChecker::class.java) { eligibilityComponent.getEligibilityChecker() }
        registry.putLazy(Billing::class.java) { thirdPartiesComponent.billing() }
    }

}
