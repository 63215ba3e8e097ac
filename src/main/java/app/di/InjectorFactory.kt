/*
 * Maps shared dependency types to providers drawn from one FeatureComponent, so features can look
 * them up in a Registry by class. Each sub-component is reached through a property of
 * InjectorFactory. inject registers one lazy lambda per key that reads those properties or builds
 * a small object directly. Some lambdas call back into the registry for other keys, so those keys
 * must be registered in the same registry before such a provider is resolved.
 */
package app.di

import account.accountGateway
import app.accesstokens.AccessTokensStorage
import app.advertising.AdvertisingFactory
import observe.events.EventBus as ApiCache
import app.billing2.Billing
import app.blockstore.ServiceBlockStore
import app.brand.BrandResources
import app.cache.registerFactories
import login.LoginEvents
import app.consent.Consent
import app.lists.StringListProvider
import app.coroutines.DispatcherProvider
import app.counters.CountersStore
import acquisition.AcquisitionComponent
import advertising.AdvertisingComponent
import app.ads.AccountHolder
import app.ads.ComponentFactory
import app.ads.ServiceProvider
import app.di.core.CrossFeatureComponent
import app.di.core.FeatureFactoryComponent
import app.di.core.ModuleFactoryComponent
import app.di.core.RemoteConfigComponent
import campaign.EligibilityComponent
import live.LiveComponent
import app.members.MemberMeManager
import app.members.MembersComponent
import user.UserComponent
import app.eventbus.EventBus
import app.fraud.BlackboxSource
import app.injection.ThirdPartiesComponent
import app.install.referrer.InstallReferrerSource
import interactions.InteractionsStore
import app.navigation.AppRouter
import app.prefs.SharedPreferencesProvider
import app.profile.capture.IxleNorThemeFactory
import app.resources6.MemberMeStoreImpl
import net.jalvivia.android.api.xl.services.MembersService
import app.profile.capture.IxleNorStepsFactory
import common.ids.IdSetProvider
import app.registry.Registry
import remoteconfig.RemoteConfig
import session.Session
import session.SessionState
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
import app.websocket.WebSocketStatesManager
import app.websocket.WebSocketManager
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
import profile.criteria.CriteriaAnswerGroupsProvider
import profile.criteria.CriteriaAnswersFactory
import profile.criteria.CriteriaCaptureProvider
import profile.criteria.CriteriaGroupsProvider
import remoteconfig.RemoteConfigProvider
import renledor.VideoRoomSupplier
import websocket.state.WebsocketSessionState
import app.config.RemoteConfigHelper
import billing.BillingObserverFactory
import app.billing2.Prefetcher
import token.RefreshTokenScheduler

/**
 * The FeatureComponent passed in is the only source of component instances, and the class holds no
 * other state.
 */
class InjectorFactory(private val components: FeatureComponent) {

    /**
     * Each property is a custom getter, so every read calls the matching components method again.
     * Whether that returns a fresh or a shared object is up to the component. Because the inject
     * lambdas read these properties, a component is fetched when a provider runs, not when inject
     * runs.
     */
    val apiComponent: NetworkComponents get() = components.apiComponent()

    val userComponent: UserComponent get() = components.userComponent()

    val remoteConfigComponent: RemoteConfigComponent get() = components.remoteConfigComponent()

    val trackerComponent: TrackerComponent get() = components.trackerComponent()

    val advertisingComponent: AdvertisingComponent get() = components.advertisingComponent()

    val acquisitionComponent: AcquisitionComponent get() = components.acquisitionComponent()

    val crossFeatureComponent: CrossFeatureComponent get() = components.crossFeatureComponent()

    val featureFactoryComponent: FeatureFactoryComponent get() = components.featureFactoryComponent()

    val managerComponent: ComponentFactory get() = components.managerComponent()

    val membersComponent: MembersComponent get() = components.membersComponent()

    val thirdPartiesComponent: ThirdPartiesComponent get() = components.thirdPartiesComponent()

    val apiManagerComponent: ServiceProvider get() = components.apiManagerComponent()

    val moduleFactoryComponent: ModuleFactoryComponent get() = components.moduleFactoryComponent()

    val liveComponent: LiveComponent get() = components.liveComponent()

    val eligibilityComponent: EligibilityComponent get() = components.eligibilityComponent()

    val appComponent: AppComponent get() = components.appComponent()

    /** Registers a lazy provider for each shared dependency, resolved from the components. */
    fun inject(registry: Registry) {
        // The subscription components get registerComponents(components) applied before they
        // are handed out, so a consumer of AccessTokensStorage sees them already wired. The wiring
        // runs when this provider is resolved, never during inject itself.
        registry.putLazy(AccessTokensStorage::class.java) { apiComponent.accessTokensStorage.apply { registerComponents(components) } }
        registry.putLazy(AdvertisingFactory::class.java) { advertisingComponent.factory() }
        registry.putLazy(HinterFactory::class.java) { advertisingComponent.hinterFactory }
        registry.putLazy(AppTracker::class.java) { trackerComponent.appTracker() }
        registry.putLazy(ServiceBlockStore::class.java) { membersComponent.blockStore }
        registry.putLazy(BrandResources::class.java) { appComponent.brandResources() }
        // ApiCache is an import alias for observe.events.EventBus, so this key is a different
        // class from the app.eventbus.EventBus registered further down.
        // registerFactories(components) is applied inside the provider, so the cache gets its
        // factories as it is handed out.
        registry.putLazy(ApiCache::class.java) { apiComponent.cache().apply { registerFactories(components) } }
        registry.putLazy(AnalyticsTracker::class.java) { acquisitionComponent.analyticsTracker }
        registry.putLazy(ServiceLocator::class.java) { acquisitionComponent.serviceLocator }
        registry.putLazy(CampaignState::class.java) { trackerComponent.campaignState() }
        registry.putLazy(Clock::class.java) { appComponent.clock() }
        registry.putLazy(LoginEvents::class.java) { crossFeatureComponent.loginEvents }
        // This key is the fully qualified loginevents.LoginEvents, not the imported
        // login.LoginEvents. Its provider wraps whatever the registry returns for
        // login.LoginEvents, so it depends on the key registered just above rather than on
        // crossFeatureComponent directly.
        registry.putLazy(loginevents.LoginEvents::class.java) { loginevents.LoginEvents(registry.get(LoginEvents::class.java)) }
        registry.putLazy(Consent::class.java) { trackerComponent.consent() }
        registry.putLazy(SolraRenTracker::class.java) { trackerComponent.solraRenTracker() }
        registry.putLazy(CountersStore::class.java) { membersComponent.counters }
        registry.putLazy(CredentialStorage::class.java) { userComponent.credentialStorage() }
        // Several keys are filled by component members with unrelated names, such as
        // BlackboxSource from deviceFingerPrinter(), CrashLogger from exceptionLogger() and
        // DispatcherProvider from executorFactory(). Trace consumers by the key type, not by the
        // member name.
        registry.putLazy(BlackboxSource::class.java) { thirdPartiesComponent.deviceFingerPrinter() }
        registry.putLazy(EventLogger::class.java) { trackerComponent.eventLogger() }
        registry.putLazy(CrashLogger::class.java) { trackerComponent.exceptionLogger() }
        registry.putLazy(DispatcherProvider::class.java) { appComponent.executorFactory() }
        registry.putLazy(FacebookTracker::class.java) { trackerComponent.facebookTracker() }
        registry.putLazy(InstallReferrerSource::class.java) { thirdPartiesComponent.installReferrerFetcher() }
        registry.putLazy(InteractionsStore::class.java) { membersComponent.interactionsStore }
        // AdManager and AccountHolder both come from managerComponent, while MemberMeManager comes
        // from apiManagerComponent.
        registry.putLazy(AdManager::class.java) { managerComponent.adsService }
        registry.putLazy(Locale::class.java) { appComponent.locale() }
        registry.putLazy(AccountHolder::class.java) { managerComponent.accountHolder }
        registry.putLazy(MemberMeManager::class.java) { apiManagerComponent.service }
        registry.putLazy(MembersStore::class.java) { membersComponent.membersStore }
        registry.putLazy(ReCaptcha::class.java) { thirdPartiesComponent.reCaptcha() }
        // RemoteConfigProvider and RemoteConfig are separate keys backed by separate component
        // calls. Registering only one leaves lookups for the other unresolved.
        registry.putLazy(RemoteConfigProvider::class.java) { remoteConfigComponent.configProvider }
        registry.putLazy(RemoteConfig::class.java) { remoteConfigComponent.remoteConfig }
        // Unlike most keys, RemoteConfigHelper is constructed here with no arguments and does not
        // read remoteConfigComponent.
        registry.putLazy(RemoteConfigHelper::class.java) { RemoteConfigHelper() }
        registry.putLazy(AppRouter::class.java) { featureFactoryComponent.router }
        // SessionState and Session are two keys filled by the same userComponent.sessionState()
        // call. Each resolution makes its own call, so whether both keys yield one object depends
        // on that component.
        registry.putLazy(SessionState::class.java) { userComponent.sessionState() }
        registry.putLazy(Session::class.java) { userComponent.sessionState() }
        // Other providers reach ApiFactory through the registry, as MemberMeStoreImpl does below,
        // so changing this key also changes how those services are created.
        registry.putLazy(ApiFactory::class.java) { apiComponent.factory() }
        registry.putLazy(SharedPreferencesProvider::class.java) { appComponent.sharedPreferencesFactory() }
        registry.putLazy(TagManagerLogger::class.java) { trackerComponent.tagManagerLogger() }
        registry.putLazy(TokenStore::class.java) { userComponent.tokenStorage() }
        // The token refresher comes from the network components, while AccessTokensStorage comes
        // from the subscription components.
        registry.putLazy(RefreshTokenScheduler::class.java) { apiComponent.tokenLifecycle }
        registry.putLazy(UserActionsLogger::class.java) { trackerComponent.userActionsLogger() }
        // Both websocket keys here come from crossFeatureComponent, while WebsocketSessionState
        // further down comes from userComponent.
        registry.putLazy(WebSocketStatesManager::class.java) { crossFeatureComponent.webSocketStatesManagerProvider }
        registry.putLazy(WebSocketManager::class.java) { crossFeatureComponent.webSocketClient }
        registry.putLazy(EventBus::class.java) { appComponent.eventBus() }
        // Each criteria provider is produced by a create method on moduleFactoryComponent, so each
        // resolution calls that factory method.
        registry.putLazy(CriteriaCaptureProvider::class.java) { moduleFactoryComponent.createCriteriaCaptureProvider() }
        registry.putLazy(StringListProvider::class.java) { moduleFactoryComponent.createStringListProvider() }
        registry.putLazy(CriteriaAnswersFactory::class.java) { moduleFactoryComponent.createCriteriaAnswersFactory() }
        registry.putLazy(CriteriaGroupsProvider::class.java) { moduleFactoryComponent.createCriteriaGroupsProvider() }
        registry.putLazy(IxleNorThemeFactory::class.java) { moduleFactoryComponent.createIxleNorThemeFactory() }
        // The store is built from the registry's ApiFactory, whose
        // create(MembersService::class.java) yields the service the store wraps. It therefore
        // needs the ApiFactory key registered, and it is keyed by the concrete MemberMeStoreImpl
        // class.
        registry.putLazy(MemberMeStoreImpl::class.java) { MemberMeStoreImpl(registry.get(ApiFactory::class.java).create(MembersService::class.java)) }
        registry.putLazy(VideoRoomSupplier::class.java) { thirdPartiesComponent.videoRoomFactory() }
        registry.putLazy(CriteriaAnswerGroupsProvider::class.java) { moduleFactoryComponent.createCriteriaAnswerGroupsProvider() }
        // The answer keys of the edit-profile screen (profile.criteria.EditProfileAnswers).
        registry.putLazy(profile.criteria.GarteVexAnswersFactory::class.java) { profile.criteria.GarteVexAnswersFactory() }
        // RangeAnswersFactory, like GarteVexAnswersFactory above, is constructed directly with no
        // arguments rather than through moduleFactoryComponent.
        registry.putLazy(profile.criteria.RangeAnswersFactory::class.java) { profile.criteria.RangeAnswersFactory() }
        // The SearchAnswersFactory key is backed by a SearchCriteriaAnswers instance, so the
        // registered type and the constructed class differ.
        registry.putLazy(profile.criteria.SearchAnswersFactory::class.java) { profile.criteria.SearchCriteriaAnswers() }
        registry.putLazy(LiveStore::class.java) { liveComponent.getLiveStore() }
        // The gateway comes from accountGateway(), imported from account and called with this same
        // registry as receiver, so it is built from whatever the registry holds when this key is
        // resolved.
        registry.putLazy(account.AccountGateway::class.java) { registry.accountGateway() }
        registry.putLazy(WebsocketSessionState::class.java) { userComponent.websocketSessionState() }
        registry.putLazy(IxleNorStepsFactory::class.java) { moduleFactoryComponent.createIxleNorStepsFactory() }
        registry.putLazy(IdSetProvider::class.java) { moduleFactoryComponent.createIdSetProvider() }
        registry.putLazy(EligibilityChecker::class.java) { eligibilityComponent.getEligibilityChecker() }
        // Both providers after this one depend on this Billing key.
        registry.putLazy(Billing::class.java) { thirdPartiesComponent.billing() }
        // The factory holds a lambda that looks up Billing each time it is invoked.
        // createLifecycleObserver() therefore runs on the Billing the registry returns at that
        // moment, not on one captured when this key was resolved.
        registry.putLazy(BillingObserverFactory::class.java) { BillingObserverFactory { registry.get(Billing::class.java).createLifecycleObserver() } }
        // Same pattern: every call of the Prefetcher does a fresh Billing lookup before
        // launchAlternativeBilling() runs.
        registry.putLazy(Prefetcher::class.java) { Prefetcher { registry.get(Billing::class.java).launchAlternativeBilling() } }
    }

}
