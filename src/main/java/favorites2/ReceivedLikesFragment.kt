/*
 * Shows the members who liked the current user, switching a flipper between loading, empty, error,
 * blurred-payment and content pages as the received-likes view model emits states. The content
 * page is one RecyclerView that chains a reactivation (pass breaker) row, a boost promo banner and
 * the member rows, each fed by its own view model observer registered in onViewCreated. Scrolling
 * near the end requests the next page and can reveal a boost floating button. Member taps and
 * likes go to tracking, navigation or the like view model. Purchase screens started for a result
 * either reload the list or run the boost-success path on return.
 */
package favorites2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.blockstore.ServiceBlockStore
import app.promo.boost.ElsaDexState
import app.promo.boost.ElsaDexViewModel
import app.tracker.EventTracker
import app.fragment.HashBindingFragment
import boost.promotion.BoostPromotionState as DrataLiaState
import boost.promotion.DrataLiaViewModel
import pridevio.ElsaDexAdapter
import app.ui.binding16.ExtendedFabBinding
import observe.events.Observer as CacheListener
import observe.events.EventBus as CacheProvider
import com.google.android.material.snackbar.Snackbar
import app.counters.CounterType
import app.counters.CountersRefresher
import app.ui.binding19.MembersListBinding
import design.extensions.applyAccentStyle
import design.extensions.applyDefaultStyle
import analytics.events2.ClickListener as EmptyFeedListener
import interactions.InteractionsViewModel as LikeActionViewModel
import outcome.MessageBuilder as LikeAction
import members.list.ui.BlurredMemberListAdapter
import members.list.ui.MemberAccountState
import members.list.ui.MemberEvent
import members.list.ui.MemberInfoEvent
import members.list.ui.MemberListAdapter
import members.list.ui.MemberListListener
import app.navigation.AppRouter
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.activities.empty.feed.EmptyFeedFragment
import net.jalvivia.android.reactivation.pass.breaker.fragment.MiniBreakerReactivationViewModel
import net.jalvivia.android.reactivation.pass.breaker.fragment.ReactivationState as PassBreakerState
import app.member.list.MoreContentState as Pagination
import passbreaker.PassBreakerAdapter
import passbreaker.PassBreakerItem
import passbreaker.PassBreakerListener
import photo.boost.AddPhotoBoostPendingValidationPopupFragment
import photo.boost.AddPhotoBoostPopupFragment
import elsadex.PromoStateGuard as ElsaDexRule
import elsadex.ElsaDexTracker
import app.reactivation.ReactivatedPassDialog
import app.favorites2.FavoritesState as FavoritesReceivedState
import remoteconfig.RemoteConfigProvider
import timber.log.Timber
import members.unblock.UnblockViewModel

/**
 * A fragment to display a list of members who liked the current user.
 */
class ReceivedLikesFragment(
    private val appTracker: EventTracker,
    private val blockStore: ServiceBlockStore,
    private val countersStoreInvalidator: CountersRefresher,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val elsaDexRule: ElsaDexRule,
    private val cacheProvider: CacheProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<MembersListBinding>(R.layout.received_likes_list, MembersListBinding::bind), MemberListListener, PassBreakerListener {

    /**
     * The first five values are used directly as flipper.displayedChild indices, so they must
     * match the order of the flipper's children in the layout. The REQUEST_ codes only tell
     * results apart in onActivityResult.
     */
    private companion object {
        const val LOADING_STATE = 0
        const val EMPTY_STATE = 1
        const val ERROR_STATE = 2
        const val BLURRED_STATE = 3
        const val CONTENT_STATE = 4
        const val REQUEST_PASS = 18
        const val REQUEST_BOOST = 22
        const val REQUEST_NRC_BOOST = 27
    }

    /**
     * Throws once onDestroyView has cleared boostBinding, so it is only usable between
     * onViewCreated and onDestroyView.
     */
    private val requireBoostBinding: ExtendedFabBinding
        get() = boostBinding!!

    private val elsaDexAdapter: ElsaDexAdapter by lazy { ElsaDexAdapter(elsaDexListener) }

    private val memberListAdapter: MemberListAdapter by lazy { MemberListAdapter(remoteConfig, this) }

    private val blurredMemberListAdapter: BlurredMemberListAdapter by lazy { BlurredMemberListAdapter(remoteConfig, this) }

    private val passBreakerAdapter: PassBreakerAdapter by lazy { PassBreakerAdapter(this) }

    private val receivedLikesViewModel: FavoritesReceivedViewModel by viewModels(factoryProducer = viewModelFactory)

    private val boostViewModel: ElsaDexViewModel by viewModels(factoryProducer = viewModelFactory)

    private val passBreakerViewModel: DrataLiaViewModel by viewModels(factoryProducer = viewModelFactory)

    private val likeActionViewModel: LikeActionViewModel by viewModels(factoryProducer = viewModelFactory)

    private val reactivationViewModel: MiniBreakerReactivationViewModel by viewModels(factoryProducer = viewModelFactory)

    private val blockViewModel: UnblockViewModel by viewModels(factoryProducer = viewModelFactory)

    /**
     * Held lazily as a single lambda instance so that removeObserver in onStop receives the same
     * object that addObserver got in onStart. A fresh lambda on each call would not match.
     */
    private val blockStoreListener: () -> Unit by lazy {
        { receivedLikesViewModel.onMembersChanged() }
    }

    /**
     * Notified from onResume each time this fragment resumes.
     */
    var callbacks: ReceivedLikesListener? = null

    /**
     * Set when the scroll listener asks for the next page and cleared only when a List state
     * arrives, so a burst of scroll events triggers onListEnded once.
     */
    private var loadingMore = false

    /**
     * True when the last List state reported no more content; it stops further page requests.
     */
    private var isLastPage = false

    /**
     * Raised by refreshIfNeeded and cleared by every state handler, so repeated resumes do not
     * start a second reload while one is pending.
     */
    private var needsRefresh = false

    /**
     * True only for Activatable or Promo boost states. The scroll listener needs it before it
     * shows the floating boost button.
     */
    private var boostEligible = false

    /**
     * Set when the promo rule declines the banner; the floating button then stays shown in the
     * content page instead of following the scroll position. Reset only for non-eligible boost
     * states.
     */
    private var boostUnavailable = false

    /**
     * Each is kept for the fragment instance, not the view, so each display event is reported at
     * most once per fragment even across view recreation.
     */
    private var confirmedBoostShown = false

    private var miniBoostShown = false

    private var viewState: ElsaDexState? = null

    /**
     * Bound from the same root view as binding in onViewCreated and nulled in onDestroyView.
     */
    private var boostBinding: ExtendedFabBinding? = null

    /**
     * Any ARCancellable event published on the cache provider re-requests the reactivation state,
     * which rebuilds or removes the pass breaker row.
     */
    private val arCancellableListener: CacheListener<ARCancellable> = object : CacheListener<ARCancellable> {
        override fun accept(value: ARCancellable) {
            refreshPassBreaker()
        }
    }

    /**
     * Receives the boost banner's callbacks: display, tap and close are tracked, and the buy,
     * activate and photo problems are routed to the same handlers the floating button uses.
     */
    private val elsaDexListener = object : ElsaDexTracker {
        override fun onBannerClose(label: String, state: String) {
            appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostBannerClose_Tap", label = label)
            // The closed state is recorded with the rule before re-fetching, so applyPromoStateOf
            // consults the updated rule when the new boost state arrives.
            elsaDexRule.activate(state)
            boostViewModel.get()
        }

        override fun onPhotoNotValid() {
            showInvalidPhotoDialog()
        }

        override fun onBannerDisplay(label: String) {
            appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostBanner_Display", label = label)
        }

        override fun onBannerTap(label: String) {
            appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostBanner_Tap", label = label)
        }

        override fun onBuyClick() {
            openBoostActivation()
        }

        override fun onNoPhoto() {
            showNoPhotoDialog()
        }

        override fun onActivateClick() {
            drataLia()
        }
    }

    private fun setupBlurredAdapter() {
        binding!!.paymentList.blurredMemberListAdapter = blurredMemberListAdapter
    }

    override fun onGalbeZaClick(event: MemberEvent) {
        Timber.w("onGalbeZa() not implemented")
    }

    private fun setupMemberList() {
        // Order sets the rows: the pass breaker item first, then the banner, then the members.
        // With isolated view types off, the adapters share view type ids, so their view types must
        // not clash.
        binding!!.membersList.adapter = (
            ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                passBreakerAdapter,
                elsaDexAdapter,
                memberListAdapter
            )
        )

        binding!!.membersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Positions and counts here cover the whole chained list, so the pass breaker and
            // banner rows count as items too.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    val itemCount = layoutManager.itemCount
                    val visibleItemCount = layoutManager.childCount

                    if (!loadingMore) {
                        if (!isLastPage) {
                            // Loads more once the rows left after the first visible one are at
                            // most two screens' worth. With 10 rows visible, first visible 15 and
                            // 35 items, 10*2+15 = 35 >= 35 requests the next page.
                            if (visibleItemCount * 2 + pastVisibleItems >= itemCount) {
                                // findFirstVisibleItemPosition returns -1 when nothing is laid
                                // out, and this excludes that case.
                                if (pastVisibleItems >= 0) {
                                    loadingMore = true
                                    receivedLikesViewModel.onListEnded()
                                }
                            }
                        }
                    }

                    if (!boostUnavailable) {
                        // Show the boost button once the list is scrolled past its first item
                        setBoostVisible(boostEligible && pastVisibleItems > 0)
                    }
                }
            }
        })
    }

    /**
     * The result comes back as REQUEST_BOOST and only RESULT_OK runs onBoostSuccess.
     */
    private fun openBoostActivation() {
        val intent = router.productNavigation.product("NRC_BOOST", "1140")
        startActivityForResult(intent, REQUEST_BOOST)
    }

    // The first tap expands the mini button, the second one confirms the boost
    private fun onBoostClick(elsaDexState: ElsaDexState, v: View) {
        // The button is shrunk in onViewCreated, so the first tap always takes the else branch and
        // extends it.
        if (boostBinding!!.extendedFab.isExtended) {
            appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostCTA_Tap", label = "Confirmed")
            applyBoostState(elsaDexState)
        } else {
            appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostCTA_Tap", label = "Mini")
            boostBinding!!.extendedFab.extend()
            // The extended ("Confirmed") form is reported as displayed only on its first
            // expansion.
            if (!confirmedBoostShown) {
                appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostCTA_Display", label = "Confirmed")
                confirmedBoostShown = true
            }
        }
    }

    /**
     * Photo problems are checked before the state type, so an Activatable or Promo state without a
     * valid photo opens a dialog instead of activating or purchasing. States other than
     * Activatable and Promo do nothing.
     */
    private fun applyBoostState(state: ElsaDexState) {
        when {
            ((state is ElsaDexState.Activatable && state.hasNoPhoto)
                    || (state is ElsaDexState.Promo && state.hasNoPhoto)) -> {
                showNoPhotoDialog()
            }
            ((state is ElsaDexState.Activatable && state.hasNotValidPhoto)
                    || (state is ElsaDexState.Promo && state.hasNotValidPhoto)) -> {
                showInvalidPhotoDialog()
            }
            // An Activatable state spends an available boost through the pass breaker view model;
            // a Promo state opens the boost purchase screen.
            state is ElsaDexState.Activatable -> {
                drataLia()
            }
            state is ElsaDexState.Promo -> {
                openBoostActivation()
            }
        }
    }

    private fun showNoPhotoDialog() {
        val dialog = AddPhotoBoostPopupFragment.newInstance()
        val fragmentManager = parentFragmentManager
        dialog.show(fragmentManager, "DraleNoNoPhotoDialog")
    }

    private fun showInvalidPhotoDialog() {
        val dialog = AddPhotoBoostPendingValidationPopupFragment.newInstance()
        val fragmentManager = parentFragmentManager
        dialog.show(fragmentManager, "DraleNoNotValidPhotoDialog")
    }

    /**
     * Called after the banner decision in applyPromoStateOf, whose boostUnavailable value this
     * reads. Eligible states rebind the click listener to the newest state. Other states clear
     * eligibility and hide the button.
     */
    private fun applyPromoState(elsaDexState: ElsaDexState) {
        when (elsaDexState) {
            is ElsaDexState.Activatable,
            is ElsaDexState.Promo -> {
                boostEligible = true
                boostBinding!!.extendedFab.setOnClickListener { onBoostClick(elsaDexState, it) }
            }
            else -> {
                boostEligible = false
                boostUnavailable = false
                setBoostVisible(false)
            }
        }
        // When the banner is withheld and the content page is showing, the button is shown at once
        // without waiting for a scroll.
        if (boostUnavailable) {
            if (binding!!.flipper.displayedChild == CONTENT_STATE) {
                setBoostVisible(true)
            }
        }
    }

    private fun applyViewState(elsaDexState: ElsaDexState) {
        viewState = elsaDexState
        applyPromoStateOf(elsaDexState)
    }

    /**
     * The FAB and its spacer are toggled together so the list's bottom padding follows the button.
     */
    private fun setBoostVisible(visible: Boolean) {
        boostBinding!!.extendedFab.isVisible = visible
        boostBinding!!.spacer.isVisible = visible
        if (visible && !miniBoostShown) {
            // Reported only the first time the button becomes visible for this fragment instance.
            appTracker.reportEvent(category = "ElsaDex", action = "ListOfVisits_BoostCTA_Display", label = "Mini")
            miniBoostShown = true
        }
    }

    /**
     * The rule is asked per key, by state type. Activated and Activatable have their own keys and
     * every other state shares the promo key. When the rule declines, the banner is emptied and
     * boostUnavailable is set before applyPromoState reads it.
     */
    private fun applyPromoStateOf(elsaDexState: ElsaDexState) {
        val key = when (elsaDexState) {
            is ElsaDexState.Activated -> "activated_state_promo_boost"
            is ElsaDexState.Activatable -> "activatable_state_promo_boost"
            else -> "promo_state_promo_boost"
        }
        when {
            elsaDexRule.needsActivation(key) -> elsaDexAdapter.submitList(listOf(elsaDexState))
            else -> {
                elsaDexAdapter.submitList(emptyList())
                boostUnavailable = true
            }
        }
        applyPromoState(elsaDexState)
    }

    /**
     * Used for the Inactive state; it clears the banner but leaves the floating button's fields
     * unchanged.
     */
    private fun hideElsaDex() {
        elsaDexAdapter.submitList(emptyList())
    }

    // A tap on the row itself (MemberBinder reports it as a long click): the member's profile.
    override fun onMemberLongClick(event: MemberEvent) {
        // The tracked action depends on the account state: suspended and blocked members get their
        // own actions, and every other state counts as a card tap. All three open the same profile
        // screen.
        val eventVerb = when (event.memberAccountState) {
            MemberAccountState.SUSPENDED -> {
                "ListOfLikesReceived_MemberClosedByUser_Tap"
            }
            MemberAccountState.BLOCKED -> {
                "ListOfLikesReceived_Scammer_Tap"
            }
            else -> {
                "ListOfLikesReceived_Card_Tap"
            }
        }
        appTracker.reportEvent(category = "Activity", action = eventVerb, label = null)
        startActivity(router.displayNavigation.createDisplayIntent(event.memberId, "FAV"))
    }

    // The like button of a row.
    override fun onMemberClick(event: MemberEvent) {
        appTracker.reportEvent(category = "Activity", action = "ListOfLikesReceived_Like_Tap", label = null)
        // Success reloads the members, PaymentRequired opens the pass purchase page, and Error is
        // ignored. Any other outcome does nothing.
        likeActionViewModel.addToFavorites(event.memberId, "FAV") { action ->
            if (action == LikeAction.Success) {
                onLiked()
            } else if (action == LikeAction.PaymentRequired) {
                openPassIntermediate()
            } else if (action == LikeAction.Error) {
                onLikeFailed()
            }
        }
    }

    private fun onLiked() {
        receivedLikesViewModel.onMembersChanged()
    }

    private fun onLikeFailed() {
        // Nothing to do when the like could not be sent
    }

    override fun onRegularMessageClick(event: MemberEvent) {
        appTracker.reportEvent(category = "Activity", action = "ListOfLikesSent_Message_Tap", label = null)
        startActivity(router.inboxNavigation.conversation(event.memberId, "FAV", "1034"))
    }

    override fun onMemberAction(event: MemberEvent) {
        receivedLikesViewModel.onMembersChanged()
    }

    override fun onConfirmAction(memberInfo: MemberInfoEvent, actionFinishLoading: () -> Unit) {
        // no op
    }

    /**
     * Reloads the members only after the unblock call reports back through its callback.
     */
    private fun onBlockedLayerClick(event: MemberEvent) {
        blockViewModel.unblock(event.memberId) { receivedLikesViewModel.onMembersChanged() }
    }

    override fun onBlurredMemberClick() {
        trackAndOpenPass("ListOfLikesReceived_Card_Tap")
    }

    /**
     * Shown on the child fragment manager so the dialog belongs to this fragment.
     */
    override fun onReactivated() {
        ReactivatedPassDialog(appTracker).show(childFragmentManager, "reactivation-reactivated-pass-dialog")
    }

    /**
     * Only while resumed, so a late failure does not open the pass purchase screen for a fragment
     * that is not in front.
     */
    override fun onReactivationError(error: Throwable) {
        if (isResumed) {
            Timber.e(error)
            startActivityForResult(router.productNavigation.product("PASS", "1075"), REQUEST_PASS)
        }
    }

    /**
     * Logs the error and reloads the member list.
     */
    override fun onError(error: Throwable) {
        Timber.e(error)
        receivedLikesViewModel.onMembersChanged()
    }

    /**
     * The call-to-action text is passed only when the state allows payment; otherwise null is
     * passed for it.
     */
    private fun onEmptyState(state: FavoritesReceivedState.Empty) {
        needsRefresh = false
        binding!!.flipper.displayedChild = EMPTY_STATE
        appTracker.reportEvent(category = "Activity", action = "ListOfLikesReceived_Empty_Display")
        binding!!.emptyFeedBinding.emptyHeader.setTheme(R.style.EmptyHeaderFavorites)
        binding!!.emptyFeedBinding.emptyHeader.setData(
            getString(R.string.favorites_received_empty_title),
            getString(R.string.favorites_received_empty_desc),
            if (state.withPayment) getString(R.string.favorites_received_empty_cta) else null
        )
        binding!!.emptyFeedBinding.emptyHeader.setOnClickCtaListener {
            appTracker.reportEvent(category = "Activity", action = "ListOfLikesReceived_Empty_CTA_Click")
            startActivityForResult(router.productNavigation.product("PASS", "1155"), REQUEST_PASS)
        }
    }

    /**
     * The button text and tracking label come from the state. A tap checks, in order, a missing
     * photo, an invalid photo and a remaining boost to spend. Only when none applies does it open
     * the boost purchase screen under REQUEST_NRC_BOOST.
     */
    private fun onEmptyCTAState(state: FavoritesReceivedState.EmptyWithBoost) {
        needsRefresh = false
        binding!!.flipper.displayedChild = EMPTY_STATE
        appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostCTAEmpty_Display", label = state.trackingLabel)
        binding!!.emptyFeedBinding.emptyHeader.setTheme(R.style.EmptyHeaderBoost)
        binding!!.emptyFeedBinding.emptyHeader.setData(
            getString(R.string.favorites_received_empty_title),
            getString(R.string.favorites_received_empty_desc_with_boost),
            state.buttonText
        )
        binding!!.emptyFeedBinding.emptyHeader.setOnClickCtaListener {
            appTracker.reportEvent(category = "ElsaDex", action = "ListOfLikesReceived_BoostCTAEmpty_Tap", label = state.trackingLabel)
            if (state.hasNoPhoto) {
                showNoPhotoDialog()
            } else if (state.hasNotValidPhoto) {
                showInvalidPhotoDialog()
            } else if (state.boostRemaining) {
                drataLia()
            } else {
                startActivityForResult(router.productNavigation.product("NRC_BOOST", "1140"), REQUEST_NRC_BOOST)
            }
        }
    }

    private fun onErrorState() {
        needsRefresh = false
        binding!!.flipper.displayedChild = ERROR_STATE
    }

    /**
     * Ends the pull-to-refresh spinner and re-enables paging. Screen display is tracked only when
     * switching into the content page, while the list and the favorites counter are refreshed on
     * every List state.
     */
    private fun onContentState(state: FavoritesReceivedState.List) {
        needsRefresh = false
        loadingMore = false
        binding!!.membersList.setRefreshing(false)
        isLastPage = state.memberList.moreContentState == Pagination.NONE
        if (binding!!.flipper.displayedChild != CONTENT_STATE) {
            binding!!.flipper.displayedChild = CONTENT_STATE
            appTracker.reportEvent(category = "Activity", action = "ListOfLikesReceived_Display", label = null)
            appTracker.openScreen("/activities/favorites/received")
        }
        memberListAdapter.submitList(state.memberList.members)
        countersStoreInvalidator.refresh(CounterType.FAVORITES)
    }

    /**
     * The blurred page shows the state's message together with its members through a separate
     * adapter.
     */
    private fun onBlurredState(state: FavoritesReceivedState.PaymentWithList) {
        needsRefresh = false
        binding!!.flipper.displayedChild = BLURRED_STATE
        blurredMemberListAdapter.updateMembers(state.message, state.memberList.members)
        appTracker.reportEvent(category = "intermediate_page", action = "TheyFavMeScreen_intermediate_screen")
    }

    /**
     * Broadcasts the activation, re-fetches the boost state so the banner and button update, and
     * reloads the members. The snackbar uses the parent fragment's view and is skipped when there
     * is none.
     */
    private fun onBoostSuccess() {
        context?.sendBroadcast(Intent("net.jalvivia.android.action.BOOST_ACTIVATED"))
        boostViewModel.get()
        receivedLikesViewModel.onMembersChanged()
        parentFragment?.view?.let {
            Snackbar.make(it, R.string.boost_activated, Snackbar.LENGTH_SHORT)
                .applyAccentStyle()
                .applyDefaultStyle()
                .show()
        }
    }

    /**
     * Starts a reload only when none is pending. The loading page is shown only when no member
     * rows exist yet, so a list already on screen stays visible while it reloads.
     */
    private fun refreshIfNeeded() {
        when {
            !needsRefresh -> {
                needsRefresh = true
                receivedLikesViewModel.onMembersChanged()
                when {
                    memberListAdapter.itemCount == 0 -> binding!!.flipper.displayedChild = LOADING_STATE
                }
            }
        }
    }

    private fun drataLia() {
        passBreakerViewModel.drataLia()
    }

    private fun refreshPassBreaker() {
        reactivationViewModel.getReactivation()
    }

    private fun openPassIntermediate() {
        val intent = router.productNavigation.product("PASS", "1037")
        startActivityForResult(intent, REQUEST_PASS)
        appTracker.reportEvent(category = "intermediate_page", action = "TheyFavMeScreen_intermediate_tap", label = null)
    }

    private fun onPassClick() {
        openPassIntermediate()
    }

    private fun trackAndOpenPass(verb: String) {
        appTracker.reportEvent(
            category = "Activity",
            action = verb,
            label = null
        )
        openPassIntermediate()
    }

    /**
     * Any return from a pass screen invalidates the paged members whatever the result code. Both
     * boost requests run onBoostSuccess only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PASS) {
            receivedLikesViewModel.invalidatePagedMembers()
        } else if (requestCode == REQUEST_BOOST && resultCode == Activity.RESULT_OK) {
            onBoostSuccess()
        } else if (requestCode == REQUEST_NRC_BOOST && resultCode == Activity.RESULT_OK) {
            onBoostSuccess()
        }
    }

    /**
     * An EmptyFeedFragment attached as a child gets a listener that only tracks its online-member
     * tap.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is EmptyFeedFragment) {
            childFragment.onlineMemberListListener = object : EmptyFeedListener {
                override fun onClick() {
                    appTracker.reportEvent(category = "Activity", action = "ListOfLikesReceived_Empty_Tap_Online")
                }
            }
        }
    }

    /**
     * Unsubscribes with the same listener instance passed to subscribe in onViewCreated, then
     * drops the FAB binding so nothing keeps the destroyed view.
     */
    override fun onDestroyView() {
        cacheProvider.unsubscribe(ARCancellable::class.java, arCancellableListener)
        boostBinding = null
        super.onDestroyView()
    }

    /**
     * Callbacks are told first, then a reload runs unless one is already pending.
     */
    override fun onResume() {
        super.onResume()
        callbacks?.onReceivedLikesResumed()
        refreshIfNeeded()
    }

    /**
     * Block-store changes reload the members only while the fragment is started; onStop removes
     * the observer.
     */
    override fun onStart() {
        super.onStart()
        blockStore.addObserver(blockStoreListener)
    }

    override fun onStop() {
        blockStore.removeObserver(blockStoreListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be bound before the boost observers below run, since applyPromoState and
        // setBoostVisible dereference boostBinding.
        boostBinding = ExtendedFabBinding.bind(binding!!.root)
        binding!!.toolbar.apply {
            // The toolbar shows only when the remote flag compares equal to true; any other value
            // hides it.
            isVisible = remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true
            setNavigationOnClickListener {
                activity?.let { activity -> router.navigateBack(activity) }
            }
        }
        // Each received-likes state maps to one page handler; Placeholder shows the error page.
        receivedLikesViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is FavoritesReceivedState.List -> onContentState(it)
                is FavoritesReceivedState.Empty -> onEmptyState(it)
                is FavoritesReceivedState.EmptyWithBoost -> onEmptyCTAState(it)
                is FavoritesReceivedState.PaymentWithList -> onBlurredState(it)
                FavoritesReceivedState.Placeholder -> onErrorState()
            }
        }
        boostViewModel.liveData.observe(viewLifecycleOwner) {
            if (it == ElsaDexState.Inactive) {
                hideElsaDex()
            } else {
                applyViewState(it)
            }
        }
        // Failure, or a success that is not reactivatable, removes the pass breaker row. A
        // reactivatable success shows one row, and any other state leaves the row unchanged.
        reactivationViewModel.state.observe(viewLifecycleOwner) {
            if (it == PassBreakerState.Failure) {
                passBreakerAdapter.submit(emptyList())
            } else if (it is PassBreakerState.Success) {
                if (it.data.reactivatable) {
                    passBreakerAdapter.submit(listOf(PassBreakerItem(it.data)))
                } else {
                    passBreakerAdapter.submit(emptyList())
                }
            }
        }
        // The Hidden state of the pass breaker view model is treated as a completed boost
        // activation.
        passBreakerViewModel.liveData.observe(viewLifecycleOwner) {
            if (it == DrataLiaState.Hidden) {
                onBoostSuccess()
            }
        }
        binding!!.membersList.setOnRefreshListener { receivedLikesViewModel.invalidatePagedMembers() }
        binding!!.membersList.setColorSchemeResources(R.color.refresh_indicator)
        // Starts collapsed so that onBoostClick's first tap expands the button rather than
        // confirming.
        boostBinding!!.extendedFab.shrink()
        // Retry reloads and switches to the loading page directly, since refreshIfNeeded is not
        // involved here.
        binding!!.errorList.setOnErrorButtonClickListener {
            receivedLikesViewModel.onMembersChanged()
            binding!!.flipper.displayedChild = LOADING_STATE
        }
        binding!!.paymentList.setCtaClickListener { trackAndOpenPass("ListOfLikesReceived_Cta_Tap") }
        setupMemberList()
        setupBlurredAdapter()
        binding!!.paymentList.setPaymentCta(resources.getString(R.string.payment_cta_title_like))
        // Initial loads for the banner and the pass breaker row. Their results arrive through the
        // observers registered above.
        boostViewModel.get()
        refreshPassBreaker()
        cacheProvider.subscribe(ARCancellable::class.java, arCancellableListener)
    }
}
