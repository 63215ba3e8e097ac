/*
 * Registers builders for the discover, BrareVex, search and DiscoverFlow screens in a
 * FragmentProviderRegistry, with each builder assembling its screen from services that are looked
 * up by class in a Resolver or in the global ServiceLocator. One paged member store is created
 * before any builder runs, and the discover, search and DiscoverFlow builders all capture that
 * same instance. Everything built inside a register block is created afresh each time that block
 * runs, including view model factories and preferences wrappers. After these registrations,
 * provideOneProfileViewSwipe is called with the same three arguments.
 */
package app.home

import account.accountGateway
import android.content.Context
import android.content.res.Resources
import api.endpoints.AccountApi
import api.endpoints.ElneTorApi
import api.endpoints.BoostApi
import api.endpoints.ConversationRightsApi
import api.endpoints.PaymentService
import api.endpoints.RefListApi
import api.response.ApiFactory
import app.audio.prompt.ElneTorFormatterImpl
import app.blockstore.ServiceBlockStore
import app.coroutines.DispatcherProvider
import app.discover.DiscoverFragment
import app.discover.DiscoverViewModelFactory
import app.navigation.AppRouter
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import app.registry.Resolver
import app.search.DiscoverFlow
import app.search.SearchFragment
import app.search.SearchViewModelFactory
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import audio.prompt.ElneTorParserImpl
import brarevex.BrareVexFragment
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import banner.newfeatures.NewFeaturesBannerState
import brand.BrandResources
import distance.LocaleDistanceCalculator
import distance.ResourceDistanceFormatter
import eligibility.EligibilityChecker
import ids.UuidSupplier
import interactions.InteractionsStore
import locator.ServiceLocator
import member.distance.GeoConverterImpl
import member.distance.MemberDistanceFormatterImpl
import members.paging.PagedMemberStoreImpl
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import observe.events.EventBus
import oneprofile.provider.provideOneProfileViewSwipe
import app.ads.createSecurePreferences
import profile.list.ProfileListFragmentFactory
import profile.pictures.ProfilePicturesParserImpl
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import java.util.Locale

/**
 * Every injection[X::class.java] call looks up a service by its class, so each listed service must
 * be resolvable when a builder runs, not only when this function is called.
 */
fun FragmentProviderRegistry.provideDiscover(
    injection: Resolver,
    resources: Resources,
    context: Context
) {

    // Built once per provideDiscover call and outside the register blocks, so the discover, search
    // and DiscoverFlow screens all read and invalidate this one store rather than each getting a
    // separate copy. Its MembersService comes from the injection ApiFactory, while the profile
    // list in DiscoverFlow creates its own MembersService from the ServiceLocator ApiFactory.
    val memberStore = PagedMemberStoreImpl(
        injection[RemoteConfigProvider::class.java],
        injection[ApiFactory::class.java].create(MembersService::class.java),
        "explore",
        injection[Clock::class.java],
        UuidSupplier()
    )

    register(DiscoverFragment::class.java) {
        // Receives a lambda rather than a preferences object, so the secure preferences named
        // "onboarding_state" are only created if and when the state object invokes it.
        val onboardingState = SharedPreferencesOnboardingState {
            injection[SharedPreferencesProvider::class.java].createSecurePreferences("onboarding_state")
        }
        // The lazy delegate initialises on the first read, which happens when the rule is passed
        // to DiscoverViewModelFactory below, so the rule and the fragment both hold the same
        // onboardingState instance.
        val onboardingRule by lazy {
            DefaultOnboardingRule(injection[RemoteConfigProvider::class.java], onboardingState)
        }
        // The banner state and the onboarding state use different preference stores, so clearing
        // one does not reset the other.
        DiscoverFragment(
            appTracker = injection[EventTracker::class.java],
            remoteConfig = injection[RemoteConfigProvider::class.java],
            router = injection[AppRouter::class.java],
            brandResources = injection[BrandResources::class.java],
            bannerNewFeaturesState = NewFeaturesBannerState {
                // This uses getPreferences directly while the onboarding state uses
                // createSecurePreferences; the key string must stay unchanged or the stored banner state is
                // lost.
                injection[SharedPreferencesProvider::class.java].getPreferences("banner_new_features_state_name")
            },
            onBoardingState = onboardingState,
            pagedMemberStore = memberStore,
            viewModelFactory = DiscoverViewModelFactory(
                injection[DispatcherProvider::class.java],
                injection[ApiFactory::class.java],
                injection[EligibilityChecker::class.java],
                onboardingRule,
                injection[RemoteConfigProvider::class.java],
                injection[SharedPreferencesProvider::class.java],
                injection[java.time.Clock::class.java]
            )
        )
    }

    // Each request builds a new view model factory with its own parser and formatter instances,
    // all bound to the Resources and Locale.getDefault() of that moment; a later locale change
    // needs a new view model to take effect.
    register(BrareVexFragment::class.java) {
        // The EventBus is used twice here: it goes into the view model factory as cacheProvider,
        // and the fragment also receives the entry looked up for JsonMembersBrareVex at
        // construction time. A new ElneTorPlayer bound to the given Context is made for each
        // fragment.
        BrareVexFragment(
            brareVexViewModelFactory = BrareVexViewModelFactory(
                executorFactory = injection[DispatcherProvider::class.java],
                serviceFactory = injection[ApiFactory::class.java],
                cacheProvider = injection[EventBus::class.java],
                tracker = injection[EventTracker::class.java],
                locationParser = GeoConverterImpl(),
                picturesParser = ProfilePicturesParserImpl(injection[RemoteConfigProvider::class.java]),
                elneTorParser = ElneTorParserImpl(injection[RemoteConfigProvider::class.java]),
                elneTorFormatter = ElneTorFormatterImpl(resources),
                distanceFormatter = MemberDistanceFormatterImpl(
                    distanceFormatter = ResourceDistanceFormatter(resources),
                    locationHelper = LocaleDistanceCalculator(Locale.getDefault()),
                    resources = resources
                )
            ),
            remoteConfig = injection[RemoteConfigProvider::class.java],
            router = injection[AppRouter::class.java],
            tracker = injection[EventTracker::class.java],
            elneTorPlayer = ElneTorPlayer(context),
            cacheMembersBrareVex = injection[EventBus::class.java].get(
                JsonMembersBrareVex::class.java
            )
        )
    }

    // The search screen receives no store of its own, so any page invalidation it triggers acts on
    // the store that the discover screen also uses.
    register(SearchFragment::class.java) {
        // The same memberStore object fills both the pageObservable and pageInvalidator roles, so
        // reading pages and invalidating them always act on one instance.
        SearchFragment(
            router = injection[AppRouter::class.java],
            pageObservable = memberStore,
            pageInvalidator = memberStore,
            interactionStoreObservable = injection[InteractionsStore::class.java],
            appTracker = injection[EventTracker::class.java],
            remoteConfig = injection[RemoteConfigProvider::class.java],
            cacheProvider = injection[EventBus::class.java],
            executorFactory = injection[DispatcherProvider::class.java]
        ) {
            // Resolved inside the trailing lambda, so the lookup happens each time the fragment
            // asks for a view model factory, not when the fragment is built.
            val apiFactory = injection[ApiFactory::class.java]
            // PaymentService, AccountApi and BoostApi are created fresh from apiFactory on each
            // call, while serviceFactory receives the resolver's ApiFactory itself.
            // InteractionsStore is passed twice, once as interactionStore and once as
            // interactionsStore.
            SearchViewModelFactory(
                resources = resources,
                remoteConfig = injection[RemoteConfigProvider::class.java],
                store = memberStore,
                interactionStore = injection[InteractionsStore::class.java],
                paymentService = apiFactory.create(PaymentService::class.java),
                accountService = apiFactory.create(AccountApi::class.java),
                executorFactory = injection[DispatcherProvider::class.java],
                interactionsStore = injection[InteractionsStore::class.java],
                clock = injection[java.time.Clock::class.java],
                serviceFactory = injection[ApiFactory::class.java],
                sharedPreferencesFactory = injection[SharedPreferencesProvider::class.java],
                boostsService = apiFactory.create(BoostApi::class.java),
                eligibilityChecker = injection[EligibilityChecker::class.java]
            )
        }
    }

    // The searchViewModelFactory lambda below repeats the SearchFragment setup, with two
    // differences: its clock comes from ServiceLocator, and its PaymentService, AccountApi and
    // BoostApi are created through the ServiceLocator ApiFactory.
    register(DiscoverFlow::class.java) {
        // Most profile list dependencies come from the global service locator, not from the given injection
        val apiFactory = ServiceLocator[ApiFactory::class.java]
        // Clock and DispatcherProvider come from ServiceLocator here while other entries
        // use injection; if the two resolvers hold different instances, this flow's time and
        // threading differ from the other screens.
        val clock = ServiceLocator[java.time.Clock::class.java]
        // Only ProfileListFragmentFactory receives this dispatcherProvider; the search factory in
        // this same block takes its DispatcherProvider from injection.
        val dispatcherProvider = ServiceLocator[DispatcherProvider::class.java]
        // The searchViewModelFactory lambda produces a new SearchViewModelFactory on every call,
        // while the ProfileListFragmentFactory is built once each time this DiscoverFlow builder
        // runs. The account gateway and eligibility checker come from injection, and the other
        // profile list services come from ServiceLocator.
        DiscoverFlow(
            eventTracker = injection[EventTracker::class.java],
            appRouter = injection[AppRouter::class.java],
            searchViewModelFactory = {
                SearchViewModelFactory(
                    resources = resources,
                    remoteConfig = injection[RemoteConfigProvider::class.java],
                    store = memberStore,
                    interactionStore = injection[InteractionsStore::class.java],
                    paymentService = apiFactory.create(PaymentService::class.java),
                    accountService = apiFactory.create(AccountApi::class.java),
                    executorFactory = injection[DispatcherProvider::class.java],
                    interactionsStore = injection[InteractionsStore::class.java],
                    clock = clock,
                    serviceFactory = injection[ApiFactory::class.java],
                    sharedPreferencesFactory = injection[SharedPreferencesProvider::class.java],
                    boostsService = apiFactory.create(BoostApi::class.java),
                    eligibilityChecker = injection[EligibilityChecker::class.java]
                )
            },
            profileListFragmentFactory = ProfileListFragmentFactory(
                appTracker = ServiceLocator[EventTracker::class.java],
                router = ServiceLocator[AppRouter::class.java],
                blockStore = ServiceLocator[ServiceBlockStore::class.java],
                remoteConfig = ServiceLocator[RemoteConfigProvider::class.java],
                executorFactory = dispatcherProvider,
                membersService = apiFactory.create(MembersService::class.java),
                audioService = apiFactory.create(ElneTorApi::class.java),
                referentialListsService = apiFactory.create(RefListApi::class.java),
                accountGateway = injection.accountGateway(),
                eligibilityChecker = injection[EligibilityChecker::class.java],
                performanceTracker = ServiceLocator[ConsentTracker::class.java],
                interactionsStore = ServiceLocator[InteractionsStore::class.java],
                membersStore = ServiceLocator[MembersStore::class.java],
                clock = clock,
                threadRightsService = apiFactory.create(ConversationRightsApi::class.java)
            )
        )
    }

    // Runs after all four registrations and receives the same Resolver, Resources and Context that
    // the builders above use.
    provideOneProfileViewSwipe(injection, resources, context)
}
