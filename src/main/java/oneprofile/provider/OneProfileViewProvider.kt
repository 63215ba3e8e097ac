package oneprofile.provider

import android.content.Context
import android.content.res.Resources
import account.accountGateway
import advertising.hinter.HinterFactory as AdvertisingHinterFactory
import api.response.ApiFactory as ServiceFactory
import api.endpoints.ConversationRightsApi
import api.endpoints.DateSectionsApi
import api.endpoints.ElneTorApi
import api.endpoints.RefListApi
import api.endpoints.RightsService
import app.advertising.AdvertisingFactory
import app.audio.prompt.ElneTorFormatterImpl
import app.blockstore.ServiceBlockStore
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import audio.prompt.ElneTorParserImpl
import fenberix.EvvaNixPromoState
import brand.BrandResources
import observe.events.EventBus
import fenrelin.FenreLinState
import discovery.DiscoverCategory as MemberListCategory
import app.registry.Resolver as Injection
import distance.LocaleDistanceCalculator
import distance.ResourceDistanceFormatter
import eligibility.EligibilityChecker
import net.jalvivia.android.executor.ExecutorFactory
import feedback.FeedbackGate as FeedbackCardSwipeRule
import feedback.layers.PreferencesFeedbackLayersState
// OUT (the member history screen is not in the tree): import history.HistoryRepository
// OUT: import history.OneProfileViewHistoryFragment
import app.home.FragmentProviderRegistry
import interactions.InteractionsStore
import java.time.Clock
import java.util.Locale
import date.LastConnectionFormatterImpl
import profile.member.OneProfileViewMemberFactory
import member.distance.MemberDistanceFormatterImpl
import member.distance.GeoConverterImpl
import profile.pictures.ProfilePicturesParserImpl
import app.api.members.JsonRightsMapper
import rights.ThreadRightsMapper
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import app.onboarding.DefaultOnboardingRule
import app.onboarding.SharedPreferencesOnboardingState
import app.prefs.SharedPreferencesProvider
import remoteconfig.RemoteConfig
import app.navigation.AppRouter
// OUT (the stand-alone profile screen is not in the tree): import standalone.OneProfileViewFragment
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
import galbeza.GalbeZaSelectionFragment
import app.members.factory.FragmentCreator as SwipeFragmentFactory
import previousprofile2.PreviousProfileTooltipState
import profile.swipe.repository.OneProfileSwipeFilteredRepository as FilteredSwipeRepository
import swipe.rating.DateRouletteSwipeRecorder
import swipe.rating.InfinitePolarisSwipeRecorder
import swipe.rating.ProfileSwipeRecorder
import swipecore.SwipeRatingRecorder
import swiperating.SwipeRatingRepository
import app.tracker.EventTracker as AppTracker
import app.tracker.ConsentTracker as ProfileTracker
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.profile.swiperating.core.ProfileSwipeRatingException

fun FragmentProviderRegistry.provideOneProfileViewSwipe(injection: Injection, resources: Resources, context: Context) {
    // Each register block is a lambda, so its whole graph is built when the registry runs it, not
    // when this function runs. Each run calls provideSwipeFragmentFactory again and gets a new
    // SwipeFragmentFactory, which is not shared between fragment types.
    register(ShuffleSwipeFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .createFragment(::ShuffleSwipeFragment, MemberListCategory.SHUFFLE, rating(::DateRouletteSwipeRecorder, MemberListCategory.SHUFFLE))
    }
    register(OneProfileViewSwipeOnlineFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .createFragment(::OneProfileViewSwipeOnlineFragment, MemberListCategory.ONLINE, rating(::ProfileSwipeRecorder, MemberListCategory.ONLINE))
    }
    register(OneProfileViewSwipeBehaviorFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .createFragment(::OneProfileViewSwipeBehaviorFragment, MemberListCategory.BEHAVIOR, rating(::ProfileSwipeRecorder, MemberListCategory.BEHAVIOR))
    }
    register(OneProfileViewSwipePotentialMutualFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources).createFragment(
            ::OneProfileViewSwipePotentialMutualFragment,
            MemberListCategory.THEY_HAVE_FAV_ME,
            rating(::ProfileSwipeRecorder, MemberListCategory.THEY_HAVE_FAV_ME)
        )
    }
    register(ReverseSearchSwipeFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources)
            .createFragment(::ReverseSearchSwipeFragment, MemberListCategory.REVERSE_SEARCH, rating(::ProfileSwipeRecorder, MemberListCategory.REVERSE_SEARCH))
    }
    register(OneProfileViewSwipeInfiniteUnfilteredFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources).createFragment(
            ::OneProfileViewSwipeInfiniteUnfilteredFragment,
            MemberListCategory.INFINITE_UNFILTERED,
            rating(::ProfileSwipeRecorder, MemberListCategory.INFINITE_UNFILTERED)
        )
    }
    // Polaris is the only infinite category that uses PolarisSwipeRatingInteractor. The others use
    // DefaultSwipeRatingInteractor, and Shuffle uses its own.
    register(OneProfileViewSwipeInfinitePolarisFragment::class.java) {
        provideSwipeFragmentFactory(injection, context, resources).createFragment(
            ::OneProfileViewSwipeInfinitePolarisFragment,
            MemberListCategory.INFINITE_POLARIS,
            rating(::InfinitePolarisSwipeRecorder, MemberListCategory.INFINITE_POLARIS)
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
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        // Each promo state is a lambda that reads the preferences by name when it is called. It
        // reads the same names as the factory's own FenreLinState and EvvaNixPromoState, so the
        // repository and the fragment share one stored state; renaming a key on one side only
        // would split them.
        val fenreLinState = FenreLinState { preferencesProvider.getPreferences("single_feed_card_promo_state_name") }
        val evvaNixPromoState = EvvaNixPromoState { preferencesProvider.getPreferences("blind_date_promo_card_state_name") }
        val dateAreaService = serviceFactory.create(DateSectionsApi::class.java)
        val clock = injection.get(Clock::class.java)
        // The onboarding state is kept under its own preference name, apart from the promo card
        // states, so clearing one leaves the others as they are.
        val onboardingRule = DefaultOnboardingRule(
            injection.get(RemoteConfig::class.java),
            SharedPreferencesOnboardingState { preferencesProvider.getPreferences("onboarding_rule_state_name") }
        )
        swipeFragmentFactory.createFragment(
            ::OneProfileViewSwipeInfiniteFilteredFragment,
            category,
            rating(::ProfileSwipeRecorder, category),
            FilteredSwipeRepository(
                category,
                membersStore,
                membersService,
                remoteConfig,
                eligibilityChecker,
                fenreLinState,
                dateAreaService,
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
        val eligibilityChecker = injection.get(EligibilityChecker::class.java)
        val fenreLinState = FenreLinState { preferencesProvider.getPreferences("single_feed_card_promo_state_name") }
        val evvaNixPromoState = EvvaNixPromoState { preferencesProvider.getPreferences("blind_date_promo_card_state_name") }
        val dateAreaService = serviceFactory.create(DateSectionsApi::class.java)
        val clock = injection.get(Clock::class.java)
        val onboardingRule = DefaultOnboardingRule(
            injection.get(RemoteConfig::class.java),
            SharedPreferencesOnboardingState(OnboardingPrefs(preferencesProvider))
        )
        swipeFragmentFactory.createFragment(
            ::OneProfileViewSwipeExploreFragment,
            category,
            rating(::ProfileSwipeRecorder, category),
            FilteredSwipeRepository(
                category,
                membersStore,
                membersService,
                remoteConfig,
                eligibilityChecker,
                fenreLinState,
                dateAreaService,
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
            .createFragment(::OneProfileViewSwipeInfiniteOnlineFragment, MemberListCategory.ONLINE, rating(::ProfileSwipeRecorder, MemberListCategory.ONLINE))
    }
    // The super message selection: its view models come from the swipe screen's factory.
    register(GalbeZaSelectionFragment::class.java) {
        GalbeZaSelectionFragment(injection.get(AppTracker::class.java), injection.get(AppRouter::class.java),
            SwipeViewModelProvider(injection, resources))
    }
    /* OUT (the stand-alone profile and history screens, standalone.OneProfileViewFragment and
       history.OneProfileViewHistoryFragment, are not in the tree):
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
    } */
}

/**
 * This is public because provideSwipeFragmentFactory calls it once per swipe fragment factory. A
 * fresh location converter, parsers and formatters are built on every call.
 */
fun provideBrareVexViewModelFactory(injection: Injection, resources: Resources): BrareVexViewModelFactory {
    val executorFactory = injection.get(ExecutorFactory::class.java)
    val serviceFactory = injection.get(ServiceFactory::class.java)
    val appTracker = injection.get(AppTracker::class.java)
    val geoConverter = GeoConverterImpl()
    val picturesParser = ProfilePicturesParserImpl(injection.get(RemoteConfig::class.java))
    val elneTorParser = ElneTorParserImpl(injection.get(RemoteConfig::class.java))
    val elneTorFormatter = ElneTorFormatterImpl(resources)
    val distanceFormatter = ResourceDistanceFormatter(resources)
    // The locale is read when the factory is built, so a locale change afterwards only shows in
    // factories built later.
    val distanceCalculator = LocaleDistanceCalculator(Locale.getDefault())
    val memberDistanceFormatter = MemberDistanceFormatterImpl(distanceFormatter, distanceCalculator, resources)
    val cacheFactory = injection.get(EventBus::class.java)
    return BrareVexViewModelFactory(
        executorFactory,
        serviceFactory,
        cacheFactory,
        appTracker,
        geoConverter,
        picturesParser,
        elneTorParser,
        elneTorFormatter,
        memberDistanceFormatter
    )
}

/**
 * This is an expression body, so every call makes new service instances: ServiceFactory.create is
 * called once each for members, audio, referential lists and conversation rights. Only objects that come from
 * injection.get can be shared between calls.
 */
fun provideOneProfileViewMemberFactory(injection: Injection, resources: Resources): OneProfileViewMemberFactory =
    OneProfileViewMemberFactory(
        injection.get(ExecutorFactory::class.java),
        injection.get(ServiceFactory::class.java).create(MembersService::class.java),
        injection.get(ServiceFactory::class.java).create(ElneTorApi::class.java),
        injection.get(ServiceFactory::class.java).create(RefListApi::class.java),
        LastConnectionFormatterImpl(resources, injection.get(Clock::class.java)),
        injection.get(EligibilityChecker::class.java),
        injection.get(ProfileTracker::class.java),
        injection.get(InteractionsStore::class.java),
        injection.get(RemoteConfig::class.java),
        injection.get(AppTracker::class.java),
        injection.get(AppRouter::class.java),
        injection.get(Clock::class.java),
        injection.get(ServiceFactory::class.java).create(ConversationRightsApi::class.java),
        ThreadRightsMapper(JsonRightsMapper())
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
    val featureRightsService = serviceFactory.create(RightsService::class.java)
    val remoteConfig = injection.get(RemoteConfig::class.java)
    val clock = injection.get(Clock::class.java)
    val appTracker = injection.get(AppTracker::class.java)
    val router = injection.get(AppRouter::class.java)
    val memberFactory = provideOneProfileViewMemberFactory(injection, resources)
    // The key is spelled "tootltip". Stored state is found by this exact string, so fixing the
    // spelling would make existing installs lose the tooltip state.
    val previousProfileTooltipState = PreviousProfileTooltipState {
        preferencesProvider.getPreferences("previous_profile_tootltip_state_name")
    }
    val accountGateway = injection.accountGateway()
    // This is the same SharedPreferencesProvider as preferencesProvider above. It is passed to the
    // fragment factory as is, while preferencesProvider is only used inside the state lambdas.
    val sharedPreferencesProvider = injection.get(SharedPreferencesProvider::class.java)
    val advertisingHinterFactory = injection.get(AdvertisingHinterFactory::class.java)
    val advertisingFactory = injection.get(AdvertisingFactory::class.java)
    val eligibilityChecker = injection.get(EligibilityChecker::class.java)
    val brareVexViewModelFactory = provideBrareVexViewModelFactory(injection, resources)
    // The player is bound to the Context passed to provideOneProfileViewSwipe, so it lives as long
    // as that context.
    val elneTorPlayer = ElneTorPlayer(context)
    // The audio game cache is typed to JsonMembersBrareVex. The EventBus also goes into the view
    // model factory separately, so the cache the view model takes from it is not necessarily this
    // instance.
    val brareVexCache = injection.get(EventBus::class.java).get(JsonMembersBrareVex::class.java)
    val fenreLinState = FenreLinState { preferencesProvider.getPreferences("single_feed_card_promo_state_name") }
    val evvaNixPromoState = EvvaNixPromoState { preferencesProvider.getPreferences("blind_date_promo_card_state_name") }
    val blockStore = injection.get(ServiceBlockStore::class.java)
    val membersService = serviceFactory.create(MembersService::class.java)
    val brandResources = injection.get(BrandResources::class.java)
    // Feedback layer state uses a separate preference name, "feedback_layers_state", and the rule
    // reads the injected Clock, so time-based decisions use the same clock as the rest of the
    // graph.
    val feedbackCardSwipeRule = FeedbackCardSwipeRule(
        PreferencesFeedbackLayersState { preferencesProvider.getPreferences("feedback_layers_state") },
        injection.get(Clock::class.java)
    )
    // The arguments are positional, and several share a type or come from the same source, such as
    // the services made by serviceFactory. Reordering them would still compile while passing the
    // wrong values.
    return SwipeFragmentFactory(
        resources,
        executorFactory,
        membersStore,
        interactionsStore,
        featureRightsService,
        remoteConfig,
        clock,
        appTracker,
        router,
        memberFactory,
        previousProfileTooltipState,
        accountGateway,
        sharedPreferencesProvider,
        advertisingHinterFactory,
        advertisingFactory,
        eligibilityChecker,
        serviceFactory,
        brareVexViewModelFactory,
        elneTorPlayer,
        brareVexCache,
        fenreLinState,
        evvaNixPromoState,
        membersService,
        blockStore,
        brandResources,
        feedbackCardSwipeRule
    )
}

/**
 * The swipe rating of [category]'s screen: the recorder built from the interactions store and the
 * clock, rating with the feed's api value as origin. A recorder failure from the network reaches
 * the rating's reporter as the network error it is.
 */
private fun rating(
    recorder: (InteractionsStore, Clock) -> SwipeRatingRecorder,
    category: MemberListCategory
): (InteractionsStore, Clock) -> SwipeRatingRepository = { store, clock ->
    object : SwipeRatingRepository {
        override fun rate(aboId: String, liked: Boolean) {
            try {
                recorder(store, clock).rate(aboId, liked, category.apiValue)
            } catch (e: ProfileSwipeRatingException) {
                throw e.cause as? XlException ?: IllegalStateException(e)
            }
        }
    }
}
