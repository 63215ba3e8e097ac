/*
 * Configures the shared profile swipe screen for reverse search. It passes some dependencies to
 * the base class through the constructor and others through getter overrides, and uses the rest to
 * build the factory for its child fragments. onCreate installs that factory before the base class
 * restores any state. showTopFragment and showBottomFragment then swap fixed child fragments into
 * two containers, and getSwipeType returns the constant string that names this variant.
 */
package profile.swipe.view

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.abo.consent.AboState
import account.AccountGateway
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import fenberix.EvvaNixPromoState
import brand.BrandResources
import app.cache.Cache
import fenrelin.FenreLinState
import discovery.DiscoverCategory
import oneprofile.view.emptystate.ProfileSwipeEndOfStackFragment
import app.coroutines.DispatcherProvider
import feedback.FeedbackGate
import advertising.hinter.HinterFactory
import profile.member.OneProfileViewMemberFactory
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import app.onboarding.OnboardingRule
import app.members.factory.OneProfileFragmentFactory
import profileswipe.R
import remoteconfig.RemoteConfigProvider
import ixlania.OneProfileViewSwipeTitleFragment
import swiperating.SwipeRatingActions
import previousprofile2.PreviousProfileTooltipState
import app.tracker.EventTracker
import java.time.Clock

/**
 * Parameters without val go only to OneProfileViewSwipeFragment's constructor; the private vals
 * feed the getters below and the child fragment factory.
 */
class ReverseSearchSwipeFragment(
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
    previousProfileTooltipState,
    profileSwipeRatingLiveData,
    viewModelFactory,
    onboardingRule,
    clock,
    category
) {

    /**
     * These overrides hand injected collaborators to the base class, which receives them through
     * methods rather than through its constructor.
     */
    override fun getAppTracker(): EventTracker = appTracker

    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions =
        profileSwipeRatingInteractor

    override fun getRemoteConfig(): RemoteConfigProvider = remoteConfig

    override fun getRouter(): AppRouter = router

    /**
     * Replaces whatever is in endOfStackContainer with a new end-of-stack fragment, which the
     * child fragment factory creates from its class; plain commit throws if it runs after state
     * has been saved.
     */
    override fun showTopFragment() {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.endOfStackContainer,
                ProfileSwipeEndOfStackFragment::class.java,
                null,
                null
            )
            .commit()
    }

    /**
     * Fills swipeTitleContainer in the same way, but commitAllowingStateLoss lets it run after
     * state is saved, and the change is then lost if the activity is recreated.
     */
    override fun showBottomFragment() {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.swipeTitleContainer,
                OneProfileViewSwipeTitleFragment::class.java,
                null,
                null
            )
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The child fragment factory is installed before super.onCreate so restored children use it.
        childFragmentManager.fragmentFactory =
            OneProfileFragmentFactory(
                oneProfileViewMemberFactory,
                viewModelFactory,
                appTracker,
                router,
                brareVexViewModelFactory,
                elneTorPlayer,
                cacheMembersBrareVex,
                clock,
                fenreLinState,
                executorFactory,
                accountGateway,
                resources,
                evvaNixPromoState,
                remoteConfig
            )
        super.onCreate(savedInstanceState)
    }

    override fun getAdvertisingHinterFactory(): HinterFactory = advertisingHinterFactory

    /**
     * Fixed label for this variant; ShuffleSwipeFragment returns a different string from the same
     * override.
     */
    override fun getSwipeType(): String = "REVERSE_SEARCH"
}
