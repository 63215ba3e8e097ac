package profile.swipe.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import advertising.hinter.HinterFactory
import app.abo.consent.AboState
import app.feedscreen.OneProfileViewMemberFragment
import app.members.block.BlockViewModel
import app.members.factory.SwipeViewModel
import app.navigation.AppRouter
import app.onboarding.OnboardingRule
import app.profile.swipe.PromoItem
import app.profile.swipe.SwipeViewEvent
import app.tracker.EventTracker
import com.google.android.material.snackbar.Snackbar
import discovery.DiscoverCategory
import logging.Logger
import net.jalvivia.android.one.profile.view.swipe.view.GestureView
import previousprofile2.PreviousProfileTooltipState
import profile.member.ProfileActions
import profileswipe.R
import remoteconfig.RemoteConfigProvider
import swiperating.SwipeRatingActions
import java.time.Clock

/**
 * The swipe screen of a discover feed: loads the feed of [category] page by page through the
 * SwipeViewModel built by [viewModelFactory], shows the cards of the current page in its gesture
 * view (through the pager adapter, so each card is made by the child fragment factory), rates the card
 * swiped right (like) or left (pass) through [getProfileSwipeRatingInteractor], and loads the next
 * page when the stack is used up. When a page holds no card not swiped yet, or the feed can't be loaded, the
 * end-of-stack children are shown.
 *
 * Subclasses put their children in the screen's containers through the show* hooks; each screen
 * overrides the ones it uses. The feed label sent with the cards is [getFeedType], which by default
 * falls back on [getSwipeMode], [getSwipeType] and [screenName], so a screen overrides the one it
 * names.
 */
abstract class OneProfileViewSwipeFragment(
    private val previousProfileTooltipState: PreviousProfileTooltipState,
    private val profileSwipeRatingLiveData: LiveData<AboState>,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val onboardingRule: OnboardingRule,
    private val clock: Clock,
    private val category: DiscoverCategory
) : Fragment(R.layout.one_profile_view_swipe), ProfileSwipeCallback {

    private val swipeViewModel: SwipeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SwipeViewModel::class.java]
    }

    /** The cards of the page on screen, placeholders included, but for the cards that already left the stack. */
    protected var items: List<PromoItem> = emptyList()
        private set

    /** The cards that left the stack: a page loaded again (a view made again, the next page) doesn't stack them again. */
    private val leftStack = mutableSetOf<String>()

    private var extendedModePosition: Int? = null

    private var gestureView: GestureView? = null

    /** The cards of the page, made through this screen's child fragment factory; each view has its own. */
    private lateinit var cardsAdapter: OneProfileViewSwipePagerAdapter

    abstract fun getAppTracker(): EventTracker

    abstract fun getProfileSwipeRatingInteractor(): SwipeRatingActions

    abstract fun getRemoteConfig(): RemoteConfigProvider

    abstract fun getRouter(): AppRouter

    abstract fun getAdvertisingHinterFactory(): HinterFactory

    open val screenName: String
        get() = category.name

    open fun getSwipeType(): String = screenName

    open fun getSwipeMode(): String = getSwipeType()

    open fun getFeedType(): String = getSwipeMode()

    // Title children, shown once when the screen is first created.
    open fun showSecondaryFragment() = Unit
    open fun showBottomFragment() = Unit
    open fun showSecondaryContent() = Unit
    open fun showSwipeFeedback() = Unit

    // End-of-stack children, shown when the feed has no more cards.
    open fun showEndOfStack() = Unit
    open fun showEmptyStateFragment() = Unit
    open fun showSwipeFragment() = Unit
    open fun showTopFragment() = Unit
    open fun showPrimaryContent() = Unit

    /** The feed can't be shown to this member (the repository answered Unavailable). */
    open fun showPolarisFragment() = showSwipeFragment()

    /** The card reached is the first one past the member's own filters. */
    open fun onFeedCtaShown() = Unit

    /** A card has left the stack, swiped either way. */
    open fun onSwipeEnded() = Unit

    /** A member of the feed was picked from outside the cards (e.g. from its menu): blocked, the card leaves. */
    open fun onAboIdSelected(aboId: String) =
        ViewModelProvider(this, viewModelFactory)[BlockViewModel::class.java].block(aboId) { onFavoriteTap(aboId) }

    /**
     * The member's card leaves the stack without being rated (the member was hidden or blocked
     * from elsewhere than the card's buttons).
     */
    fun onFavoriteTap(aboId: String) {
        val gesture = gestureView ?: return
        val top = items.getOrNull(gesture.currentViewPosition)
        if (top?.aboId == aboId) gesture.swipeLeft(launchListener = false)
    }

    fun showBlockSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** Clears the last feed event, so that it is not replayed on a view created again. */
    fun initViewState() {
        swipeViewModel.clearState()
    }

    /** The like and pass buttons of a member card swipe the card away, the same as a gesture. */
    private val cardActions = object : ProfileActions {
        override fun onLikeClick(aboId: String) = swipeTopCard(aboId) { it.swipeRight() }
        override fun onNoClick(aboId: String) = swipeTopCard(aboId) { it.swipeLeft() }
        override fun onGalbeZaClick(aboId: String) = Unit
        override fun onPreviousProfileClick(aboId: String) = Unit
        override fun onEmptyStateShown() = showEmptyStateFragment()
    }

    private fun swipeTopCard(aboId: String, swipe: (GestureView) -> Unit) {
        val gesture = gestureView ?: return
        if (items.getOrNull(gesture.currentViewPosition)?.aboId == aboId) swipe(gesture)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Also reaches the cards restored with the screen.
        childFragmentManager.addFragmentOnAttachListener { _, card ->
            (card as? OneProfileViewMemberFragment)?.setSwipeInteractions(cardActions)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cards of an earlier view (restored with the screen, or kept while it was in the back stack) are dropped:
        // this view's new adapter makes the page's cards again, in the gesture view's order (the gesture view keeps no
        // adapter state), so each would be stacked twice, or stand out of the stack's order.
        val cards = childFragmentManager.fragments.filter { it.id == R.id.swipe_gesture_view }
        if (cards.isNotEmpty()) childFragmentManager.beginTransaction().apply { cards.forEach(::remove) }.commitNow()
        cardsAdapter = OneProfileViewSwipePagerAdapter(childFragmentManager, getFeedType(), category, requireContext())
        gestureView = view.findViewById<GestureView>(R.id.swipe_gesture_view).also {
            it.swipeActionListener = this
            it.adapter = cardsAdapter
        }
        swipeViewModel.state.observe(viewLifecycleOwner) { event -> render(event) }
        profileSwipeRatingLiveData.observe(viewLifecycleOwner) { state ->
            if (state is AboState.Error || state is AboState.RetryableError) {
                Logger.tag("OneProfileViewSwipe").warn("rating not recorded in ${getFeedType()}")
            }
        }
        if (savedInstanceState == null) {
            showSecondaryFragment()
            showBottomFragment()
            showSecondaryContent()
            showSwipeFeedback()
        }
        // A screen made anew (or again from the back stack) loads its page, the page of an earlier view not stacked
        // before it (initViewState), and so does one restored whose last event was cleared.
        if (savedInstanceState == null) initViewState()
        if (savedInstanceState == null || swipeViewModel.state.value == SwipeViewEvent.EmptyEvent) swipeViewModel.loadMembers()
    }

    override fun onDestroyView() {
        gestureView = null
        super.onDestroyView()
    }

    private fun render(event: SwipeViewEvent) {
        when (event) {
            is SwipeViewEvent.Success -> {
                items = event.swipes.members.filterNot { it.aboId in leftStack }
                extendedModePosition = event.swipes.extendedModePosition?.let { end ->
                    event.swipes.members.withIndex().count { (i, member) -> i < end && member.aboId !in leftStack }
                }
                if (items.isNotEmpty()) removeEndOfStack()
                cardsAdapter.updateData(items)
                if (items.isEmpty()) onStackEnded()
            }
            SwipeViewEvent.RefreshEvent -> {
                swipeViewModel.setPosition(0)
                swipeViewModel.loadMembers()
            }
            SwipeViewEvent.CloseEvent -> showPolarisFragment()
            SwipeViewEvent.ErrorEvent -> onStackEnded()
            SwipeViewEvent.BackEvent -> activity?.onBackPressedDispatcher?.onBackPressed()
            SwipeViewEvent.EmptyEvent -> Unit
        }
    }

    private fun onStackEnded() {
        showEndOfStack()
        showEmptyStateFragment()
        showSwipeFragment()
        showTopFragment()
        showPrimaryContent()
    }

    /** Cards come (a new search, a refresh): the end-of-stack children, which lie over the stack, go. */
    private fun removeEndOfStack() {
        val containers = listOf(R.id.main_container, R.id.empty_state_container, R.id.end_of_stack_container, R.id.endOfStackContainer)
        val pages = childFragmentManager.fragments.filter { it.id in containers }
        if (pages.isNotEmpty()) childFragmentManager.beginTransaction().apply { pages.forEach(::remove) }.commit()
    }

    /** The card at [position] of the page was swiped: records the rating of a member card. */
    private fun rate(position: Int, liked: Boolean) {
        val item = items.getOrNull(position) as? PromoItem.Member ?: return
        getProfileSwipeRatingInteractor().rate(item.aboId, liked)
    }

    private fun onCardLeft(position: Int) {
        items.getOrNull(position)?.let { leftStack += it.aboId }
        swipeViewModel.nextPosition()
        if (position + 1 == extendedModePosition) onFeedCtaShown()
    }

    /**
     * The card at [position] is gone, rated: once the last card of the page is gone, the next page is asked for (the
     * cards already swiped stay out of the stack), after the rating, which reads the card from the page.
     */
    private fun onCardGone(position: Int) {
        if (position + 1 == items.size) swipeViewModel.loadMembers()
        onSwipeEnded()
    }

    // A card starts leaving to the left (pass).
    override fun onPageSelected(position: Int) = onCardLeft(position)

    // A card starts leaving to the right (like).
    override fun onCountChanged(count: Int) = onCardLeft(count)

    // The left swipe is over; swipe is false when the card left without a user action.
    override fun onSwipeStateChanged(swipe: Boolean, position: Int, offset: Boolean) {
        if (swipe && !offset) rate(position, liked = false)
        onCardGone(position)
    }

    // The right swipe is over.
    override fun onVisibilityChanged(show: Boolean, count: Int, swipe: Boolean) {
        if (show && !swipe) rate(count, liked = true)
        onCardGone(count)
    }

    // The page loaded holds no card that was not swiped yet: the feed has no more.
    override fun onFinished() = onStackEnded()

    override fun onOffsetChanged(offset: Float) = Unit

    override fun onProgressChanged(progress: Float) = Unit

    override fun onRefreshed() = Unit

    override fun onPositionChanged(position: Int) = Unit
}
