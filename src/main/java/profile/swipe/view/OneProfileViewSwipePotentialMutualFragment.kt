/*
 * Sets up a profile swipe screen that reports the screen name THEIR_FAVORITES, built on
 * OneProfileViewSwipeFragment. All collaborators arrive through the constructor. Some are handed
 * to the superclass, some are returned by the getter overrides, and most are passed in onCreate to
 * an AlternateProfileFragmentFactory installed on the child fragment manager. Child fragments
 * added later by showPrimaryContent and showSecondaryContent, or restored after recreation, are
 * therefore built by that factory.
 */
package profile.swipe.view

import account.AccountGateway
import advertising.hinter.HinterFactory
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.abo.consent.AboState
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.members.factory.AlternateProfileFragmentFactory
import app.members.factory.R
import app.navigation.AppRouter
import app.onboarding.OnboardingRule
import app.tracker.EventTracker
import brarevex.BrareVexViewModelFactory
import brarevex.ElneTorPlayer
import fenberix.EvvaNixPromoState
import brand.BrandResources
import fenrelin.FenreLinState
import discovery.DiscoverCategory
import feedback.FeedbackGate as FeedbackCardSwipeRule
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import oneprofile.view.emptystate.ProfileSwipeEndOfStackFragment
import profile.member.OneProfileViewMemberFactory
import ixlania.OneProfileViewSwipeTitleFragment
import remoteconfig.RemoteConfigProvider as RemoteConfig
import swiperating.SwipeRatingActions
import previousprofile2.PreviousProfileTooltipState
import java.time.Clock

/**
 * This fragment has no no-argument constructor, so it can only be created or recreated by a
 * FragmentFactory that supplies these arguments.
 */
class OneProfileViewSwipePotentialMutualFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfig,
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
    category : DiscoverCategory,
    private val brandResources: BrandResources,
    private val feedbackCardSwipeRule: FeedbackCardSwipeRule,
) : OneProfileViewSwipeFragment(
    previousProfileTooltipState,
    profileSwipeRatingLiveData,
    viewModelFactory,
    onboardingRule,
    clock,
    category
) {

    override val screenName = "THEIR_FAVORITES"

    /**
     * These overrides give the base class the injected tracker, router, remote config, rating
     * actions and hinter factory.
     */
    override fun getAppTracker(): EventTracker = appTracker

    override fun getRouter(): AppRouter = router

    override fun getRemoteConfig(): RemoteConfig = remoteConfig

    override fun getProfileSwipeRatingInteractor(): SwipeRatingActions = profileSwipeRatingInteractor

    override fun getAdvertisingHinterFactory(): HinterFactory = advertisingHinterFactory

    override fun showPrimaryContent() {
        childFragmentManager.beginTransaction().run {
            // Puts a new ProfileSwipeEndOfStackFragment into end_of_stack_container, with no
            // arguments and no tag, replacing anything already there.
            replace(
                R.id.end_of_stack_container,
                ProfileSwipeEndOfStackFragment::class.java,
                null,
                null
            )
            // A plain commit throws IllegalStateException if called after the host's state has
            // been saved.
            commit()
        }
    }

    override fun showSecondaryContent() {
        childFragmentManager.beginTransaction().run {
            replace(
                R.id.title_container,
                OneProfileViewSwipeTitleFragment::class.java,
                null,
                null
            )
            // Unlike the commit above, this does not throw after state is saved, but a change made
            // then is not kept in that saved state.
            commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because the base onCreate restores saved child
        // fragments through the manager's factory. If it ran later, those children would go
        // through the default factory instead.
        childFragmentManager.fragmentFactory =
            AlternateProfileFragmentFactory(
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
}
