/*
 * Shows the infinite swipe stack in child fragment containers and adds member blocking on top of
 * OneProfileViewSwipeInfiniteBaseFragment. The constructor forwards every dependency to the base
 * by name and keeps five of them as private fields so the getter overrides can return the same
 * instances. onAboIdSelected starts a block on the previous-profile view model. Its callback taps
 * the favorite and, on success, shows a snackbar on the parent fragment's view. Each show method
 * swaps a fragment into MAIN_CONTAINER through childFragmentManager, removing whatever was there.
 */
package profile.swipe.view

import advertising.hinter.HinterFactory
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.abo.consent.AboState
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.members.block.BlockState
import app.members.factory.AppIds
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
import oneprofile.view.emptystate.FilteredFeedEmptyStateFragment
import oneprofile.view.emptystate.PolarisEmptyStateFragment
import profile.member.OneProfileViewMemberFactory
import remoteconfig.RemoteConfigProvider
import swiperating.SwipeRatingActions
import java.time.Clock
import discovery.DiscoverCategory
import previousprofile2.PreviousProfileTooltipState
import account.AccountGateway

/**
 * Open, so subclasses can override these hooks; executorFactory reaches the base as
 * coroutinesExecutor and brandResources as brandResourcesProvider, while every other parameter
 * keeps its name.
 */
open class OneProfileViewSwipeInfinitePolarisFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val profileSwipeRatingInteractor: SwipeRatingActions,
    oneProfileViewMemberFactory: OneProfileViewMemberFactory,
    private val advertisingHinterFactory: HinterFactory,
    profileSwipeRatingLiveData: LiveData<AboState>,
    viewModelFactory: ViewModelProvider.Factory,
    previousProfileTooltipState: PreviousProfileTooltipState,
    onboardingRule: OnboardingRule,
    brareVexViewModelFactory: BrareVexViewModelFactory,
    elneTorPlayer: ElneTorPlayer,
    cacheMembersBrareVex: Cache<JsonMembersBrareVex>,
    fenreLinState: FenreLinState,
    clock: Clock,
    executorFactory: DispatcherProvider,
    accountGateway: AccountGateway,
    resources: Resources,
    evvaNixPromoState: EvvaNixPromoState,
    category: DiscoverCategory,
    brandResources: BrandResources,
    feedbackCardSwipeRule: FeedbackGate
) : OneProfileViewSwipeInfiniteBaseFragment(
    appTracker = appTracker,
    router = router,
    remoteConfig = remoteConfig,
    profileSwipeRatingInteractor = profileSwipeRatingInteractor,
    oneProfileViewMemberFactory = oneProfileViewMemberFactory,
    advertisingHinterFactory = advertisingHinterFactory,
    profileSwipeRatingLiveData = profileSwipeRatingLiveData,
    viewModelFactory = viewModelFactory,
    previousProfileTooltipState = previousProfileTooltipState,
    onboardingRule = onboardingRule,
    brareVexViewModelFactory = brareVexViewModelFactory,
    elneTorPlayer = elneTorPlayer,
    cacheMembersBrareVex = cacheMembersBrareVex,
    fenreLinState = fenreLinState,
    clock = clock,
    coroutinesExecutor = executorFactory,
    accountGateway = accountGateway,
    resources = resources,
    evvaNixPromoState = evvaNixPromoState,
    category = category,
    brandResourcesProvider = brandResources,
    feedbackCardSwipeRule = feedbackCardSwipeRule
) {
    // Returns the constructor's tracker, the same instance the base received as appTracker.
    override fun getAppTracker(): EventTracker {
        return appTracker
    }

    override fun onAboIdSelected(aboId: String) {
        // Without a parent fragment nothing is blocked at all. The parent is captured before the
        // call, so the callback uses that instance even if it runs later.
        val parent = parentFragment ?: return
        // Every block from this screen passes consumeQuota = true. onFavoriteTap runs for every
        // result the callback receives, failures included; only the snackbar depends on
        // BlockState.Success.
        getPreviousProfileViewModel().block(aboId = aboId, consumeQuota = true) {
            onFavoriteTap(aboId)
            // A blocked member is reported on the parent's view
            if (it is BlockState.Success) {
                // If the parent's view is already null, the message is dropped rather than shown
                // elsewhere.
                parent.view?.let { parentView ->
                    showBlockSnackbar(parentView, it.message)
                }
            }
        }
    }

    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions = profileSwipeRatingInteractor

    override fun getRemoteConfig(): RemoteConfigProvider = remoteConfig

    override fun getRouter(): AppRouter = router

    // Puts PolarisEmptyStateFragment into MAIN_CONTAINER with no arguments and no tag. The class
    // is instantiated by the fragmentFactory that childFragmentManager holds when the transaction
    // begins.
    override fun showPolarisFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            AppIds.Fragments.MAIN_CONTAINER,
            PolarisEmptyStateFragment::class.java,
            null,
            null
        )
        // commit() schedules the change rather than applying it at once, and throws
        // IllegalStateException if the fragment's state was already saved.
        transaction.commit()
    }

    // The fragment placed in MAIN_CONTAINER is FilteredFeedEmptyStateFragment, replacing anything
    // there, including a PolarisEmptyStateFragment from showPolarisFragment.
    override fun showSwipeFragment() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            AppIds.Fragments.MAIN_CONTAINER,
            FilteredFeedEmptyStateFragment::class.java,
            null,
            null
        )
        transaction.commit()
    }

    override fun getAdvertisingHinterFactory(): HinterFactory {
        return advertisingHinterFactory
    }

    // Returns the same "INFINITE" value as the unfiltered variant, so this string alone does not
    // tell the two apart.
    override fun getSwipeMode(): String = "INFINITE"
}
