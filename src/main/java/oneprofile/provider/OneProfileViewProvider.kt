package oneprofile.provider

import android.content.Context
import android.content.res.Resources
import account.accountGateway
import advertising.AdvertisingHinterFactory
import api.ServiceFactory
import apiservices.ProfileService
import apiservices.ReferenceService
import apiservices.SearchService
import apiservices.SwipeService
import net.jalvivia.android.api.xl.services.ThreadsService
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import audio.prompt.ElneTorParserImpl
import evvanix.EvvaNixPromoState
import brand.BrandResources
import caching.CacheFactory
import fenrelin.FenreLinState
import category.MemberListCategory
import config.AppConfiguration
import dateformat.ResourcesDateFormatter
import dates.DateProvider
import dependency.Injection
import distance.LocaleDistanceCalculator
import distance.ResourceDistanceFormatter
import eligibility.EligibilityChecker
import executor.ExecutorFactory
import feedback.FeedbackCardSwipeRule
import history.HistoryRepository
import history.OneProfileViewHistoryFragment
import app.home.FragmentProviderRegistry
import interactions.InteractionsStore
import java.time.Clock
import java.util.Locale
import date.LastConnectionFormatterImpl
import profile.member.OneProfileViewMemberFactory
import member.distance.MemberDistanceFormatterImpl
import memberformat.MemberParser
import memberlist.MemberListStore
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import pictures.PictureMapper
import pictureselection.PictureSelector
import app.prefs.SharedPreferencesProvider
import remoteconfig.RemoteConfig
import app.navigation.AppRouter
import standalone.OneProfileViewFragment
import storage.SharedPreferencesStorage
import profile.swipe.view.OneProfileViewSwipeBehaviorFragment
import swipe.OneProfileViewSwipeExploreFragment
import profile.swipe.view.OneProfileViewSwipeInfiniteFilteredFragment
import profile.swipe.view.OneProfileViewSwipeInfiniteOnlineFragment
import profile.swipe.view.OneProfileViewSwipeInfinitePolarisFragment
import profile.swipe.view.OneProfileViewSwipeInfiniteUnfilteredFragment
import profile.swipe.view.OneProfileViewSwipeOnlineFragment
import profile.swipe.view.OneProfileViewSwipePotentialMutualFragment
import profile.swipe.view.ReverseSearchSwipeFragment
import profile.swipe.view.ShuffleSwipeFragment
import swipefactory.SwipeFragmentFactory
import swiperating.DefaultSwipeRatingInteractor
import swiperating.PolarisSwipeRatingInteractor
import swiperating.ShuffleSwipeRatingInteractor
import swiperepository.FilteredSwipeRepository
import tracker.AppTracker
import tracker.ProfileTracker

fun FragmentProviderRegistry.provideOneProfileViewSwipe(injection: Injection, resources: Resources, context: Context) {
    // Each register block is a lambda, so its whole graph is built when the registry runs it, not
    // when this function runs. Each run calls provideSwipeFragmentFactory again and gets a new
    // SwipeFragmentFactory, which is not shared between fragment types.
    register(ShuffleSwipeFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .create(::ShuffleSwipeFragment, MemberListCategory.SHUFFLE, ::ShuffleSwipeRatingInteractor)
    }
    register(OneProfileViewSwipeOnlineFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .create(::OneProfileViewSwipeOnlineFragment, MemberListCategory.ONLINE, ::DefaultSwipeRatingInteractor)
    }
    register(OneProfileViewSwipeBehaviorFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .create(::OneProfileViewSwipeBehaviorFragment, MemberListCategory.BEHAVIOR, ::DefaultSwipeRatingInteractor)
    }
    register(OneProfileViewSwipePotentialMutualFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources).create(
            ::OneProfileViewSwipePotentialMutualFragment,
            MemberListCategory.THEY_HAVE_FAV_ME,
            ::DefaultSwipeRatingInteractor
        )
    }
    register(ReverseSearchSwipeFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .create(::ReverseSearchSwipeFragment, MemberListCategory.REVERSE_SEARCH, ::DefaultSwipeRatingInteractor)
    }
    register(OneProfileViewSwipeInfiniteUnfilteredFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources).create(
            ::OneProfileViewSwipeInfiniteUnfilteredFragment,
            MemberListCategory.INFINITE_UNFILTERED,
            ::DefaultSwipeRatingInteractor
        )
    }
    // Polaris is the only infinite category that uses PolarisSwipeRatingInteractor. The others use
    // DefaultSwipeRatingInteractor, and Shuffle uses its own.
    register(OneProfileViewSwipeInfinitePolarisFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources).create(
            ::OneProfileViewSwipeInfinitePolarisFragment,
            MemberListCategory.INFINITE_POLARIS,
            ::PolarisSwipeRatingInteractor
        )
    }
    // Explore and this registration build the same FilteredSwipeRepository wiring and differ only
    // in category and fragment constructor, so a change to one usually belongs in the other too.
    register(OneProfileViewSwipeInfiniteFilteredFragment::class.java) {
        val serviceFactory = injection.get(ServiceFactory::class.java)
        val preferencesProvider = injection.get(SharedPreferencesProvider::class.java)
        val swipeFragmentFactory = provideSwipeFragmentFactory(injection, context, resources)
        val category = MemberListCategory.INFINITE_FILTERED
        val membersStore = injection.get(MembersStore::class.java)
        val membersService = serviceFactory.create(MembersService::class.java)
        val remoteConfig = injection.get(RemoteConfig::class.java)
        val dateProvider = injection.get(DateProvider::class.java)
        // Each promo state is a lambda that reads the preferences by name when it is called. It
        // reads the same names as the factory's own FenreLinState and EvvaNixPromoState, so the
        // repository and the fragment share one stored state; renaming a key on one side only
        // would split them.
        val fenreLinState = FenreLinState { preferencesProvider.get("single_feed_card_promo_state_name") }
        val evvaNixPromoState = EvvaNixPromoState { preferencesProvider.get("blind_date_promo_card_state_name") }
        val searchService = serviceFactory.create(SearchService::class.java)
        val clock = injection.get(Clock::class.java)
        // The onboarding state is kept under its own preference name, apart from the promo card
        // states, so clearing one leaves the others as they are.
        val onboardingRule = DefaultOnboardingRule(
            injection.get(RemoteConfig::class.java),
            SharedPreferencesOnboardingState { preferencesProvider.get("onboarding_rule_state_name") }
        )
        swipeFragmentFactory.create(
            ::OneProfileViewSwipeInfiniteFilteredFragment,
            category,
            ::DefaultSwipeRatingInteractor,
            FilteredSwipeRepository(
                category,
                membersStore,
                membersService,
                remoteConfig,
                dateProvider,
                fenreLinState,
                searchService,
                evvaNixPromoState,
                clock,
                onboardingRule
            )
        )
    }
    register(OneProfileViewSwipeExploreFragment::class.java) {
        val serviceFactory = injection.get(ServiceFactory::class.java)
        val preferencesProvider = injection.get(SharedPreferencesProvider::class.java)
        val swipeFragmentFactory = provideSwipeFragmentFactory(injection, context, resources)
        val category = MemberListCategory.EXPLORE
        val membersStore = injection.get(MembersStore::class.java)
        val membersService = serviceFactory.create(MembersService::class.java)
        val remoteConfig = injection.get(RemoteConfig::class.java)
        val dateProvider = injection.get(DateProvider::class.java)
        val fenreLinState = FenreLinState { preferencesProvider.get("single_feed_card_promo_state_name") }
        val evvaNixPromoState = EvvaNixPromoState { preferencesProvider.get("blind_date_promo_card_state_name") }
        val searchService = serviceFactory.create(SearchService::class.java)
        val clock = injection.get(Clock::class.java)
        val onboardingRule = DefaultOnboardingRule(
            injection.get(RemoteConfig::class.java),
            SharedPreferencesOnboardingState { preferencesProvider.get("onboarding_rule_state_name") }
        )
        swipeFragmentFactory.create(
            ::OneProfileViewSwipeExploreFragment,
            category,
            ::DefaultSwipeRatingInteractor,
            FilteredSwipeRepository(
                category,
                membersStore,
                membersService,
                remoteConfig,
                dateProvider,
                fenreLinState,
                searchService,
                evvaNixPromoState,
                clock,
                onboardingRule
            )
        )
    }
    // This reuses MemberListCategory.ONLINE, the same category as
    // OneProfileViewSwipeOnlineFragment. Both fragments therefore get the same category value and
    // differ only in fragment class.
    register(OneProfileViewSwipeInfiniteOnlineFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .create(::OneProfileViewSwipeInfiniteOnlineFragment, MemberListCategory.ONLINE, ::DefaultSwipeRatingInteractor)
    }
    register(OneProfileViewFragment::class.java) {
        // The trailing lambda is passed instead of a built member factory, so
        // provideOneProfileViewMemberFactory runs only when the fragment calls it, and it may run
        // more than once.
        OneProfileViewFragment(injection.get(AppTracker::class.java), injection.get(AppRouter::class.java)) {
            provideOneProfileViewMemberFactory(injection, resources)
        }
    }
    register(OneProfileViewHistoryFragment::class.java) {
        OneProfileViewHistoryFragment(
            injection.get(AppRouter::class.java),
            injection.get(AppTracker::class.java),
            HistoryRepository { injection.get(ServiceFactory::class.java).create(MembersService::class.java) },
            injection.get(MembersStore::class.java)
        ) {
            provideOneProfileViewMemberFactory(injection, resources)
        }
    }
}

/**
 * This is public because provideSwipeFragmentFactory calls it once per swipe fragment factory. A
 * fresh MemberParser and new formatters are built on every call.
 */
fun provideBrareVexViewModelFactory(injection: Injection, resources: Resources): BrareVexViewModelFactory {
    val executorFactory = injection.get(ExecutorFactory::class.java)
    val serviceFactory = injection.get(ServiceFactory::class.java)
    val appTracker = injection.get(AppTracker::class.java)
    val memberParser = MemberParser()
    val eligibilityChecker = EligibilityChecker(injection.get(RemoteConfig::class.java))
    val elneTorParser = ElneTorParserImpl(injection.get(RemoteConfig::class.java))
    val lastConnectionFormatter = LastConnectionFormatterImpl(resources)
    val distanceFormatter = ResourceDistanceFormatter(resources)
    // The locale is read when the factory is built, so a locale change afterwards only shows in
    // factories built later.
    val distanceCalculator = LocaleDistanceCalculator(Locale.getDefault())
    val memberDistanceFormatter = MemberDistanceFormatterImpl(distanceFormatter, distanceCalculator, resources)
    val cacheFactory = injection.get(CacheFactory::class.java)
    return BrareVexViewModelFactory(
        executorFactory,
        serviceFactory,
        cacheFactory,
        appTracker,
        memberParser,
        eligibilityChecker,
        elneTorParser,
        lastConnectionFormatter,
        memberDistanceFormatter
    )
}

/**
 * This is an expression body, so every call makes new service instances: ServiceFactory.create is
 * called once each for members, profile, threads and reference. Only objects that come from
 * injection.get can be shared between calls.
 */
fun provideOneProfileViewMemberFactory(injection: Injection, resources: Resources): OneProfileViewMemberFactory =
    OneProfileViewMemberFactory(
        injection.get(ExecutorFactory::class.java),
        injection.get(ServiceFactory::class.java).create(MembersService::class.java),
        injection.get(ServiceFactory::class.java).create(ProfileService::class.java),
        injection.get(ServiceFactory::class.java).create(ThreadsService::class.java),
        ResourcesDateFormatter(resources, injection.get(Clock::class.java)),
        injection.get(DateProvider::class.java),
        injection.get(ProfileTracker::class.java),
        injection.get(InteractionsStore::class.java),
        injection.get(RemoteConfig::class.java),
        injection.get(AppTracker::class.java),
        injection.get(AppRouter::class.java),
        injection.get(Clock::class.java),
        injection.get(ServiceFactory::class.java).create(ReferenceService::class.java),
        PictureMapper(PictureSelector())
    )

/**
 * This is private. Every registration above calls it, so each fragment gets its own factory and
 * its own member factory, audio game view model factory and ElneTorPlayer.
 */
private fun provideSwipeFragmentFactory(injection: Injection, context: Context, resources: Resources): SwipeFragmentFactory {
    val preferencesProvider = injection.get(SharedPreferencesProvider::class.java)
    val serviceFactory = injection.get(ServiceFactory::class.java)
    val executorFactory = injection.get(ExecutorFactory::class.java)
    val membersStore = injection.get(MembersStore::class.java)
    val interactionsStore = injection.get(InteractionsStore::class.java)
    val swipeService = serviceFactory.create(SwipeService::class.java)
    val remoteConfig = injection.get(RemoteConfig::class.java)
    val clock = injection.get(Clock::class.java)
    val appTracker = injection.get(AppTracker::class.java)
    val router = injection.get(AppRouter::class.java)
    val memberFactory = provideOneProfileViewMemberFactory(injection, resources)
    // The key is spelled "tootltip". Stored state is found by this exact string, so fixing the
    // spelling would make existing installs lose the tooltip state.
    val previousProfileTooltipState = PreviousProfileTooltipState {
        preferencesProvider.get("previous_profile_tootltip_state_name")
    }
    val accountGateway = injection.accountGateway()
    // This is the same SharedPreferencesProvider as preferencesProvider above. It is passed to the
    // fragment factory as is, while preferencesProvider is only used inside the state lambdas.
    val sharedPreferencesProvider = injection.get(SharedPreferencesProvider::class.java)
    val advertisingHinterFactory = injection.get(AdvertisingHinterFactory::class.java)
    val appConfiguration = injection.get(AppConfiguration::class.java)
    val dateProvider = injection.get(DateProvider::class.java)
    val brareVexViewModelFactory = provideBrareVexViewModelFactory(injection, resources)
    // The player is bound to the Context passed to provideOneProfileViewSwipe, so it lives as long
    // as that context.
    val elneTorPlayer = ElneTorPlayer(context)
    // The audio game cache is typed to JsonMembersBrareVex. CacheFactory also goes into the view
    // model factory separately, so the cache the view model makes from it is not necessarily this
    // instance.
    val brareVexCache = injection.get(CacheFactory::class.java).create(JsonMembersBrareVex::class.java)
    val fenreLinState = FenreLinState { preferencesProvider.get("single_feed_card_promo_state_name") }
    val evvaNixPromoState = EvvaNixPromoState { preferencesProvider.get("blind_date_promo_card_state_name") }
    val memberListStore = injection.get(MemberListStore::class.java)
    val membersService = serviceFactory.create(MembersService::class.java)
    val brandResources = injection.get(BrandResources::class.java)
    // Feedback layer state uses a separate preference name, "feedback_layers_state", and the rule
    // reads the injected Clock, so time-based decisions use the same clock as the rest of the
    // graph.
    val feedbackCardSwipeRule = FeedbackCardSwipeRule(
        SharedPreferencesStorage { preferencesProvider.get("feedback_layers_state") },
        injection.get(Clock::class.java)
    )
    // The arguments are positional, and several share a type or come from the same source, such as
    // clock and dateProvider. Reordering them would still compile while passing the wrong values.
    return SwipeFragmentFactory(
        resources,
        executorFactory,
        membersStore,
        interactionsStore,
        swipeService,
        remoteConfig,
        clock,
        appTracker,
        router,
        memberFactory,
        previousProfileTooltipState,
        accountGateway,
        sharedPreferencesProvider,
        advertisingHinterFactory,
        appConfiguration,
        dateProvider,
        serviceFactory,
        brareVexViewModelFactory,
        elneTorPlayer,
        brareVexCache,
        fenreLinState,
        evvaNixPromoState,
        membersService,
        memberListStore,
        brandResources,
        feedbackCardSwipeRule
    )
}
