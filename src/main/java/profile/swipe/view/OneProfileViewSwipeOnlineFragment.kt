/*
 * Shows the swipe stack in its "ONS" mode, building directly on OneProfileViewSwipeFragment rather
 * than the infinite base. Most constructor dependencies are kept as private fields because
 * onCreate packs them into a ProfileFragmentFactory2 and installs it on childFragmentManager. Only
 * six values go to the superclass, positionally. showSwipeFragment and showSecondaryFragment then
 * fill MAIN_CONTAINER and SECONDARY_CONTAINER. The fragments they name by class are instantiated
 * through that factory.
 */
package profile.swipe.view

import advertising.hinter.HinterFactory
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.abo.consent.AboState
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.members.factory.AppIds
import app.members.factory.ProfileFragmentFactory2
import app.navigation.AppRouter
import app.onboarding.OnboardingRule
import app.tracker.EventTracker
import fenrelin.FenreLinState
import feedback.FeedbackGate
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import brand.BrandResources
import fenberix.EvvaNixPromoState
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import oneprofile.view.emptystate.ProfileSwipeEndOfStackFragment
import profile.member.OneProfileViewMemberFactory
import ixlania.OneProfileViewSwipeTitleFragment
import remoteconfig.RemoteConfigProvider
import swiperating.SwipeRatingActions
import java.time.Clock
import discovery.DiscoverCategory
import previousprofile2.PreviousProfileTooltipState
import account.AccountGateway

/**
 * Unlike the infinite variants, this class is not open. The superclass arguments are positional,
 * so their order must match OneProfileViewSwipeFragment's constructor.
 */
class OneProfileViewSwipeOnlineFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val profileSwipeRatingInteractor: SwipeRatingActions,
    private val oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    private val advertisingHinterFactory: HinterFactory,
    profileSwipeRatingLiveData: LiveData<AboState>,
    private val viewModelFactory: ViewModelProvider.Factory,
    previousProfileTooltipState: PreviousProfileTooltipState,
    onboardingRule: OnboardingRule,
    private val brareVexViewModelFactory: BrareVexViewModelFactory,
    private val elneTorPlayer: ElneTorPlayer,
    private val cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
    private val fenreLinState: FenreLinState,
    private val clock: Clock,
    private val executorFactory: DispatcherProvider,
    private val accountGateway: AccountGateway,
    private val resources: Resources,
    private val evvaNixPromoState: EvvaNixPromoState,
    category: DiscoverCategory,
    private val brandResources: BrandResources,
    private val feedbackCardSwipeRule: FeedbackGate
) : OneProfileViewSwipeFragment(
    previousProfileTooltipState, profileSwipeRatingLiveData, viewModelFactory, onboardingRule, clock, category
) {
    override fun getAppTracker(): EventTracker {
        return appTracker
    }

    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions = profileSwipeRatingInteractor

    override fun getRemoteConfig(): RemoteConfigProvider = remoteConfig

    override fun getRouter(): AppRouter = router

    /**
     * Places ProfileSwipeEndOfStackFragment in MAIN_CONTAINER, replacing whatever is there, with
     * no arguments and no tag.
     */
    override fun showSwipeFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            AppIds.Fragments.MAIN_CONTAINER,
            ProfileSwipeEndOfStackFragment::class.java,
            null,
            null
        )
        // commit() throws IllegalStateException if the fragment's state was already saved.
        transaction.commit()
    }

    /**
     * Fills SECONDARY_CONTAINER with OneProfileViewSwipeTitleFragment. A repeated call replaces
     * the previous instance instead of adding a second one.
     */
    override fun showSecondaryFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            AppIds.Fragments.SECONDARY_CONTAINER,
            OneProfileViewSwipeTitleFragment::class.java,
            null,
            null
        )
        // commitAllowingStateLoss does not throw after state is saved, but a change made then can
        // be lost if the activity is recreated from that saved state.
        transaction.commitAllowingStateLoss()
    }

    /**
     * A new factory is built on every onCreate, recreation included, and receives viewModelFactory
     * under the name oneProfileViewSwipeFactory. Transactions begun later in the show methods also
     * use it, because a transaction takes the manager's factory when it is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be in place before super.onCreate restores child fragments
        childFragmentManager.fragmentFactory = ProfileFragmentFactory2(
            oneProfileViewMemberFactory = oneProfileViewMemberFactory,
            oneProfileViewSwipeFactory = viewModelFactory,
            appTracker = appTracker,
            router = router,
            brareVexViewModelFactory = brareVexViewModelFactory,
            elneTorPlayer = elneTorPlayer,
            cacheMembersBrareVex = cacheMembersBrareVex,
            clock = clock,
            fenreLinState = fenreLinState,
            executorFactory = executorFactory,
            accountGateway = accountGateway,
            resources = resources,
            evvaNixPromoState = evvaNixPromoState,
            remoteConfig = remoteConfig
        )
        super.onCreate(savedInstanceState)
    }

    override fun getAdvertisingHinterFactory(): HinterFactory {
        return advertisingHinterFactory
    }

    /**
     * The mode string here is "ONS", while both infinite variants return "INFINITE".
     */
    override fun getSwipeMode(): String = "ONS"
}
