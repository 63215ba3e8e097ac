/*
 * Runs a profile swipe feed labelled "BEHAVIOR_RECO" on top of OneProfileViewSwipeFragment. The
 * constructor forwards some dependencies to that base class and keeps the rest to answer its
 * getter hooks and to build child fragments. Before the base onCreate runs, it installs a
 * ProfileFragmentFactory on the child fragment manager, so later children and restored ones are
 * built with the injected dependencies. The two show methods each swap a child fragment, chosen by
 * class, into one fixed container, replacing whatever that container held.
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
import app.coroutines.DispatcherProvider
import discovery.DiscoverCategory
import app.members.factory.AppIds
import app.members.factory.ProfileFragmentFactory
import app.navigation.AppRouter
import app.onboarding.OnboardingRule
import swiperating.SwipeRatingActions
import previousprofile2.PreviousProfileTooltipState
import app.tracker.EventTracker
import advertising.hinter.HinterFactory
import fenrelin.FenreLinState
import feedback.FeedbackGate
import java.time.Clock
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import oneprofile.view.emptystate.ProfileSwipeEndOfStackFragment
import profile.member.OneProfileViewMemberFactory
import ixlania.OneProfileViewSwipeTitleFragment
import remoteconfig.RemoteConfigProvider

/**
 * Parameters without val are only forwarded to the base constructor and are not kept by this
 * class.
 */
internal class OneProfileViewSwipeBehaviorFragment(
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
    private val executorFactory : DispatcherProvider,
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
    override fun getAppTracker(): EventTracker = appTracker

    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions = profileSwipeRatingInteractor

    override fun getRemoteConfig(): RemoteConfigProvider = remoteConfig

    override fun getRouter(): AppRouter = router

    override fun showEmptyStateFragment() {
        // Passing a class with a null argument bundle and a null tag lets the child fragment
        // manager instantiate ProfileSwipeEndOfStackFragment through the factory installed in
        // onCreate, so this relies on onCreate having run.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction
            .replace(AppIds.Containers.emptyStateContainer, ProfileSwipeEndOfStackFragment::class.java, null, null)
        // Plain commit throws IllegalStateException if this fragment's state has already been
        // saved, unlike the commit in showSwipeFeedback below.
        fragmentTransaction.commit()
    }

    override fun showSwipeFeedback() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction
            .replace(AppIds.Containers.swipeTitleContainer, OneProfileViewSwipeTitleFragment::class.java, null, null)
        // commitAllowingStateLoss does not throw after state is saved, but a transaction committed
        // then can be missing once the fragment is recreated.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * The factory has to be set before super.onCreate, because that is where saved child fragments
     * are restored, and each restored child is instantiated through the current factory. If it
     * were set afterwards, restored children would go through the default factory instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Child fragments are created through the profile fragment factory
        childFragmentManager.fragmentFactory =
            ProfileFragmentFactory(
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


    override fun getAdvertisingHinterFactory(): HinterFactory  = advertisingHinterFactory

    override fun getFeedType() = "BEHAVIOR_RECO"
}
