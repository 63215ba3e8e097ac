/*
 * Drives a visits screen from two state streams. The activity-scoped VisitsListViewModel switches
 * a view flipper between the list, empty, loading, blurred-payment and error pages. The boost view
 * models feed a single promo row, placed before the members in a ConcatAdapter, and an extended
 * floating button. Scrolling near the end asks for more pages through onListEnded, guarded by
 * isLoadingMore and isEndOfList, which showMembers resets. Taps report tracking events and then
 * start activities. Pass and boost purchases come back through onActivityResult to reload members
 * or confirm boost activation. The parent listener and the block store observer are attached in
 * onStart and released in onStop.
 */
package net.jalvivia.android.activities.list.visits.received

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.HashBindingFragment
import app.blockstore.ServiceBlockStore
import boost.promotion.DrataLiaViewModel
import boost.promotion.BoostPromotionState
import pridevio.ElsaDexAdapter
import app.ui.binding16.ExtendedFabBinding
import app.promo.boost.ElsaDexState
import app.promo.boost.ElsaDexViewModel
import com.google.android.material.snackbar.Snackbar
import app.counters.CounterType
import app.counters.CountersRefresher
import analytics.events2.ClickListener
import outcome.MessageBuilder as InteractionAction
import interactions.InteractionsViewModel
import logging.Logger
import members.list.ui.BlurredMemberListAdapter
import members.list.ui.MemberAccountState
import members.list.ui.MemberEvent
import members.list.ui.MemberInfoEvent
import members.list.ui.MemberListAdapter
import members.list.ui.MemberListListener
import members.list.ui.MemberListView
import members.list.ui.MemberSelectionListener
import app.member.list.MoreContentState
import app.navigation.AppRouter
import net.jalvivia.android.activities.empty.feed.EmptyFeedFragment
import photo.boost.AddPhotoBoostPendingValidationPopupFragment
import photo.boost.AddPhotoBoostPopupFragment
import elsadex.ElsaDexTracker
import elsadex.PromoStateGuard
import remoteconfig.RemoteConfigProvider
import resources.R
import design.extensions.applyAccentStyle
import snackbar.applyMargins
import app.tracker.EventTracker
import members.unblock.UnblockViewModel
import app.ui.layout.MembersListBinding
import visits.received.VisitsListViewModel
import app.visits.ui.VisitsState

/**
 * Lists the members who visited the member's profile.
 */
class VisitsReceivedListFragment(
  private val appTracker: EventTracker,
  private val blockStore: ServiceBlockStore,
  private val countersStoreInvalidator: CountersRefresher,
  private val router: AppRouter,
  private val remoteConfig: RemoteConfigProvider,
  private val elsaDexRule: PromoStateGuard,
  boostViewModelFactory: () -> ViewModelProvider.Factory,
  viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<MembersListBinding>(MembersListBinding::inflate),
  MemberSelectionListener, MemberListView, MemberListListener {

  /**
   * Placed after promoAdapter in the ConcatAdapter, so member rows always follow the optional
   * promo row; this fragment receives its item events.
   */
  private val membersAdapter: MemberListAdapter by lazy {
    MemberListAdapter(remoteConfig, this)
  }
  /**
   * Holds either no item or exactly one ElsaDexState, as decided in applyPromoState; banner events
   * go to boostListener.
   */
  private val promoAdapter: ElsaDexAdapter by lazy {
    ElsaDexAdapter(boostListener)
  }
  /**
   * Used only by the blurred payment page, where setupBlurredAdapter assigns it to
   * paymentWithListView.
   */
  private val blurredAdapter: BlurredMemberListAdapter by lazy {
    BlurredMemberListAdapter(remoteConfig, this)
  }
  /**
   * Set in onStart only if the parent fragment implements Listener, and cleared in onStop, so
   * onListShown and onBlurredShown reach it only between start and stop.
   */
  private var listener: Listener? = null
  /**
   * Keeps onResume from requesting the first page again while a request is pending; every show*
   * state handler sets it back to false, so the next resume asks again.
   */
  private var initialLoadRequested = false
  /**
   * Set when scrolling triggers onListEnded and cleared only when a ListState arrives in
   * showMembers, so at most one page request is in flight.
   */
  private var isLoadingMore = false
  private var isEndOfList = false
  private var isBoostEligible = false
  /**
   * True once a promo placement no longer needs activation, meaning the promo row is not shown. In
   * that case the button is shown directly on the members page instead of being driven by scroll
   * position.
   */
  private var isBoostAbsent = false
  /**
   * Both tracking flags live for the fragment instance and are not reset in onDestroyView, so each
   * display event is reported at most once per instance.
   */
  private var boostShownTracked = false
  private var boostMiniTracked = false
  /**
   * Activity-scoped, so the list state is shared with the activity and survives recreation of this
   * fragment's view.
   */
  private val memberListViewModel: VisitsListViewModel by activityViewModels(factoryProducer = viewModelFactory)
  private val boostViewModel: ElsaDexViewModel by viewModels(factoryProducer = boostViewModelFactory)
  private val elsaDexViewModel: DrataLiaViewModel by viewModels(factoryProducer = boostViewModelFactory)
  private val actionViewModel: UnblockViewModel by viewModels(factoryProducer = viewModelFactory)
  private val trackingViewModel: InteractionsViewModel by viewModels(factoryProducer = viewModelFactory)
  /**
   * Last boost state other than Inactive. showMembers reapplies it so the promo row and button are
   * recomputed whenever the member list changes.
   */
  private var viewState: ElsaDexState? = null
  /**
   * Bound over the same root as binding in onViewCreated and nulled in onDestroyView;
   * requireBoostBinding fails outside that window.
   */
  private var boostBinding: ExtendedFabBinding? = null
  private val boostListener = object : ElsaDexTracker {
    override fun onBannerClose(label: String, state: String) {
      appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostBannerClose_Tap", label)
      // Marks the banner's state as handled on the guard and then refetches boost state, so
      // applyPromoState runs again and re-evaluates needsActivation for the row.
      elsaDexRule.activate(state)
      boostViewModel.get()
    }

    override fun onPhotoNotValid() {
      showNotValidPhotoDialog()
    }

    override fun onBannerDisplay(label: String) {
      appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostBanner_Display", label)
    }

    override fun onBannerTap(label: String) {
      appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostBanner_Tap", label)
    }

    override fun onBuyClick() {
      openBoostPurchase()
    }

    override fun onNoPhoto() {
      showNoPhotoDialog()
    }

    override fun onActivateClick() {
      openBoostFlow()
    }
  }

  /**
   * Lazy so that addObserver in onStart and removeObserver in onStop receive the same lambda
   * instance; a fresh lambda would not match the registered one on removal.
   */
  private val finishLoadingAction: () -> Unit by lazy {
    {
      memberListViewModel.onMembersChanged()
    }
  }


  /**
   * A pass purchase result reloads the paged members whatever the result code. Both boost request
   * codes confirm activation only on RESULT_OK.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      REQUEST_PASS -> memberListViewModel.invalidatePagedMembers()
      REQUEST_BOOST -> {
        if (resultCode == Activity.RESULT_OK) {
          onBoostActivated()
        }
      }

      REQUEST_BOOST_RESULT -> {
        if (resultCode == Activity.RESULT_OK) {
          onBoostActivated()
        }
      }
    }
  }

  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)
    // The empty-feed child only gets a listener that reports a tracking event; it triggers no
    // navigation here.
    if (childFragment is EmptyFeedFragment) {
      childFragment.onlineMemberListListener = object : ClickListener {
        override fun onClick() {
          appTracker.reportEvent("Activity", "ListOfVisits_Tap_Online")
        }
      }
    }
  }

  override fun onDestroyView() {
    // Cleared before super so no view reference outlives the view; later calls to
    // requireBoostBinding would throw.
    boostBinding = null
    super.onDestroyView()
  }

  override fun onError(error: Throwable) {
    Logger.error(error)
    // A member list error is logged and then answered with a reload of the members.
    memberListViewModel.onMembersChanged()
  }

  override fun onResume() {
    super.onResume()
    loadInitialPage()
  }

  override fun onStart() {
    super.onStart()
    attachListener(parentFragment)
    blockStore.addObserver(finishLoadingAction)
  }

  override fun onStop() {
    blockStore.removeObserver(finishLoadingAction)
    this.listener = null
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must be bound before the observers and the shrink call below, since those reach the button
    // through requireBoostBinding.
    boostBinding = ExtendedFabBinding.bind(binding!!.root)
    // When the remote "mnm_wlm" flag is true, both empty variants show the error page instead of
    // their empty headers.
    memberListViewModel.liveData.observe(viewLifecycleOwner) { state ->
      when (state) {
        is VisitsState.ListState -> showMembers(state)
        is VisitsState.Empty -> if (remoteConfig.get("feature-flip").getBoolean("mnm_wlm") == true) {
          showErrorState()
        } else {
          showEmptyState(state)
        }

        is VisitsState.EmptyWithBoost -> if (
          remoteConfig.get("feature-flip").getBoolean("mnm_wlm") == true
        ) {
          showErrorState()
        } else {
          showBoostEmptyState(state)
        }

        is VisitsState.PaymentWithList -> showBlurredMembers(state)
        is VisitsState.LoadingState -> showLoadingState()
      }
    }

    boostViewModel.liveData.observe(viewLifecycleOwner) { state ->
      if (state == ElsaDexState.Inactive) {
        viewState = null
        clearMembers()
      } else {
        applyViewState(state)
      }
    }

    elsaDexViewModel.liveData.observe(viewLifecycleOwner) { state ->
      if (state == BoostPromotionState.Hidden) {
        onBoostActivated()
      }
    }

    binding!!.membersList.setOnRefreshListener { memberListViewModel.invalidatePagedMembers() }
    binding!!.membersList.setColorSchemeResources(R.color.refresh_indicator)
    // Starts shrunk so that the first tap only extends it; see the click listener in
    // updateBoostButton.
    requireBoostBinding().extendedFab.shrink()

    binding!!.errorList.setOnErrorButtonClickListener {
      // Retry reloads members and flips back to the first page until the next state arrives.
      memberListViewModel.onMembersChanged()
      binding!!.viewFlipper.displayedChild = PAGE_LIST
    }
    binding!!.paymentWithListView.setCtaClickListener { trackAndOpenPass("ListOfVisits_Cta_Tap") }

    binding!!.paymentWithListView.setPaymentCta(getString(R.string.payment_cta_title_visit))
    // The adapters and scroll listener are set up before boostViewModel.get(), so the first boost
    // state finds them ready.
    setupRecyclerView()
    setupBlurredAdapter()
    boostViewModel.get()
  }

  override fun onRegularMessageClick(event: MemberEvent) {
    appTracker.reportEvent("Activity", "ListOfVisits_Message_Tap", null)
    startActivity(router.inboxNavigation.conversation(event.memberId, "VIEW", "1034"))
  }

  override fun onMemberSelected(event: MemberEvent) {
    memberListViewModel.onMembersChanged()
  }

  override fun onMemberAction(event: MemberEvent) {
    actionViewModel.unblock(event.memberId)
  }

  override fun onGalbeZaClick(event: MemberEvent) {
    Logger.warn("onGalbeZa() not implemented")
  }

  /**
   * The callback maps the outcome: Success reloads the list, PaymentRequired opens the pass
   * purchase, Error does nothing and any other outcome is ignored.
   */
  override fun onMemberClick(event: MemberEvent) {
    appTracker.reportEvent("Activity", "ListOfVisits_Like_Tap", null)
    trackingViewModel.addToFavorites(
      event.memberId,
      "VIEW"
    ) { action ->
      when (action) {
        InteractionAction.Success -> refreshMemberList()
        InteractionAction.PaymentRequired -> openPassFromLike()
        InteractionAction.Error -> onLikeFailed()
        else -> Unit
      }
    }
  }

  /**
   * Opens the member's profile; the tracking label depends on account state, e.g. SUSPENDED gives
   * ListOfVisits_MemberClosedByUser_Tap and any unlisted state gives ListOfVisits_Card_Tap.
   */
  override fun onMemberLongClick(event: MemberEvent) {
    appTracker.reportEvent(
      "Activity",
      when (event.memberAccountState) {
        MemberAccountState.SUSPENDED -> "ListOfVisits_MemberClosedByUser_Tap"
        MemberAccountState.BLOCKED -> "ListOfVisits_Scammer_Tap"
        else -> "ListOfVisits_Card_Tap"
      },
      null
    )
    startActivity(router.displayNavigation.createDisplayIntent(event.memberId, "VIEW"))
  }

  override fun onBlurredMemberClick() {
    trackAndOpenPass(trackingEvent = "ListOfVisits_Card_Tap")
  }

  override fun onConfirmAction(
    memberInfo: MemberInfoEvent,
    actionFinishLoading: () -> Unit
  ) {
    /* Do nothing */
  }

  /**
   * Throws a NullPointerException if called before onViewCreated or after onDestroyView.
   */
  private fun requireBoostBinding(): ExtendedFabBinding = boostBinding!!

  private fun setupBlurredAdapter() {
    binding!!.paymentWithListView.blurredMemberListAdapter = blurredAdapter
  }

  private fun attachListener(parentFragment: Fragment?) {
    // Checks the parent fragment, not the activity, despite the warning text; if the parent
    // doesn't implement Listener, listener stays null.
    when {
      parentFragment is Listener -> this.listener = parentFragment
      else -> Logger.warn(
        "Activity should implements VisitsReceivedListFragment.Listener to open profile of members"
      )
    }
  }

  private fun setupRecyclerView() {
    // setIsolateViewTypes(false) makes the child adapters share view type values, so the promo and
    // member adapters must not reuse a value for different layouts.
    binding!!.membersList.adapter = (
      ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
        promoAdapter,
        membersAdapter
      )
    )
    binding!!.membersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
          val visible = layoutManager.childCount
          val total = layoutManager.itemCount
          val firstVisible = layoutManager.findFirstVisibleItemPosition()

          // Loads more when the first visible position plus twice the visible count reaches the
          // total. For example, 10 visible, first at 5, total 25 gives 10*2+5 = 25 >= 25, so a
          // request is made. firstVisible >= 0 skips NO_POSITION (-1).
          if (!isLoadingMore && !isEndOfList &&
            visible * 2 + firstVisible >= total && firstVisible >= 0
          ) {
            isLoadingMore = true
            memberListViewModel.onListEnded()
          }
          if (!isBoostAbsent) {
            // The button appears only once position 0, where the promo row sits, has scrolled out
            // of view, and only for Activatable or Promo states.
            setBoostVisible(isBoostEligible && firstVisible > 0)
          }
        }
      }
    })
  }

  private fun applyViewState(state: ElsaDexState) {
    viewState = state
    applyPromoState(state)
  }

  /**
   * Checks for no photo before an invalid photo, then sends Activatable to the boost flow and
   * Promo to the purchase screen; any other state does nothing.
   */
  private fun handleViewState(state: ElsaDexState) {
    val isActivatable = state is ElsaDexState.Activatable
    val isPromo = state is ElsaDexState.Promo

    if ((
        isActivatable &&
          (state as? ElsaDexState.Activatable)?.hasNoPhoto == true
        ) ||
      (
        isPromo &&
          (state as? ElsaDexState.Promo)?.hasNoPhoto == true
        )
    ) {
      showNoPhotoDialog()
    } else if ((
        isActivatable &&
          (state as? ElsaDexState.Activatable)?.hasNotValidPhoto == true
        ) ||
      (
        isPromo &&
          (state as? ElsaDexState.Promo)?.hasNotValidPhoto == true
        )
    ) {
      showNotValidPhotoDialog()
    } else {
      if (isActivatable) {
        openBoostFlow()
      } else if (isPromo) {
        openBoostPurchase()
      }
    }
  }

  private fun openPassPurchase(){
    // The result returns as REQUEST_PASS, which reloads the paged members.
    startActivityForResult(
      router.productNavigation.product("PASS", "1036"),
      REQUEST_PASS
    )
    appTracker.reportEvent("intermediate_page", "MyViewsScreen_intermediate_tap", null)
  }

  private fun trackAndOpenPass(trackingEvent: String) {
    appTracker.reportEvent("Activity", trackingEvent, null)
    openPassPurchase()
  }

  private fun openBoostPurchase() {
    startActivityForResult(
      router.productNavigation.product("NRC_BOOST", "1161"),
      REQUEST_BOOST_RESULT
    )
  }

  private fun showNoPhotoDialog() {
    // Shown on the parent's fragment manager under a fixed tag.
    AddPhotoBoostPopupFragment()
      .show(parentFragmentManager, "DraleNoNoPhotoDialog")
  }

  private fun showNotValidPhotoDialog() {
    AddPhotoBoostPendingValidationPopupFragment()
      .show(parentFragmentManager, "DraleNoNotValidPhotoDialog")
  }

  /**
   * Requests members once until a state handler resets the flag; with no members yet, it shows the
   * first flipper page while waiting.
   */
  private fun loadInitialPage() {
    if (!initialLoadRequested) {
      initialLoadRequested = true
      memberListViewModel.onMembersChanged()
      if (membersAdapter.itemCount == 0) {
        binding!!.viewFlipper.displayedChild = PAGE_LIST
      }
    }
  }

  private fun setBoostVisible(visible: Boolean) {
    // Button and spacer are toggled together so the spacer never reserves room for a hidden
    // button; the Mini display event is sent only on the first show.
    requireBoostBinding().extendedFab.visibility = if (visible) View.VISIBLE else View.GONE
    requireBoostBinding().spacer.visibility = if (visible) View.VISIBLE else View.GONE
    if (visible && !boostMiniTracked) {
      appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostCTA_Display", "Mini")
      boostMiniTracked = true
    }
  }

  private fun openBoostFlow() {
    elsaDexViewModel.drataLia()
  }

  private fun onBoostActivated() {
    // Broadcasts the activation, refetches boost state and reloads members. The confirmation
    // snackbar is anchored to the parent fragment's view and skipped if there is none.
    context?.sendBroadcast(Intent("net.jalvivia.android.action.BOOST_ACTIVATED"))
    boostViewModel.get()
    memberListViewModel.onMembersChanged()
    parentFragment?.view?.let { view ->
      Snackbar.make(
        view,
        R.string.boost_activated_confirmation,
        Snackbar.LENGTH_SHORT
      ).applyAccentStyle().applyMargins().show()
    }
  }

  private fun updateBoostButton(state: ElsaDexState) {

    // Any state other than Activatable or Promo hides the button and resets both eligibility
    // flags.
    if (
      state !is ElsaDexState.Activatable &&
      state !is ElsaDexState.Promo
    ) {
      isBoostEligible = false
      isBoostAbsent = false
      setBoostVisible(visible = false)
    } else {
      isBoostEligible = true
      // Re-set on every call, so the click handler always captures the most recent eligible state
      // passed to handleViewState.
      requireBoostBinding().extendedFab.setOnClickListener {
        // A first tap extends the shrunk button, a tap on the extended one opens the boost flow
        if (requireBoostBinding().extendedFab.isExtended) {
          appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostCTA_Tap", "Confirmed")
          handleViewState(state)
        } else {
          appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostCTA_Tap", "Mini")
          requireBoostBinding().extendedFab.extend()
          if (!boostShownTracked) {
            appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostCTA_Display", "Confirmed")
            boostShownTracked = true
          }
        }
      }
    }

    // With the promo row gone, the button is shown as soon as the members page is displayed,
    // without waiting for a scroll.
    if (isBoostAbsent && binding!!.viewFlipper.displayedChild == PAGE_MEMBERS) {
      setBoostVisible(visible = true)
    }
  }

  private fun applyPromoState(state: ElsaDexState) {
    // Selects the guard key from the state, e.g. Activated maps to activated_state_promo_boost;
    // Promo and every other state share promo_state_promo_boost.
    val promoPlacement = when (state) {
      is ElsaDexState.Activated -> "activated_state_promo_boost"
      is ElsaDexState.Activatable -> "activatable_state_promo_boost"
      else -> "promo_state_promo_boost"
    }

    val promoList = if (elsaDexRule.needsActivation(promoPlacement)) {
      listOf(state)
    } else {
      emptyList()
    }

    // Submits only when the list differs, avoiding a redundant diff when showMembers reapplies an
    // unchanged state.
    if (promoAdapter.currentList != promoList) {
      promoAdapter.submitList(promoList)
    }

    if (!elsaDexRule.needsActivation(promoPlacement)) {
      // Only ever set to true here; just the ineligible branch of updateBoostButton clears it.
      isBoostAbsent = true
    }

    updateBoostButton(state = state)
  }

  private fun showEmptyState(state: VisitsState.Empty) {
    initialLoadRequested = false
    binding!!.viewFlipper.displayedChild = PAGE_EMPTY
    appTracker.reportEvent("Activity", "ListOfVisits_Empty_Display")
    binding!!.emptyFeed.emptyHeader.setTheme(R.style.VisitsEmptyHeaderTheme)
    binding!!.emptyFeed.emptyHeader.setData(
      getString(R.string.visits_noresults_text_title),
      getString(R.string.visits_noresults_text_desc),
      if (state.withPayment) {
        getString(R.string.visits_noresults_cta)
      } else {
        null
      }
    )
    binding!!.emptyFeed.emptyHeader.setOnClickCtaListener {
      appTracker.reportEvent("Activity", "ListOfVisits_Cta_Tap")
      // Uses REQUEST_PASS, so returning from this purchase reloads the paged members.
      startActivityForResult(
        router.productNavigation.product("PASS", "1154"),
        REQUEST_PASS
      )
    }
  }

  private fun showBoostEmptyState(state: VisitsState.EmptyWithBoost) {
    initialLoadRequested = false
    binding!!.viewFlipper.displayedChild = PAGE_EMPTY
    appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostCTAEmpty_Display", state.trackingLabel)
    binding!!.emptyFeed.emptyHeader.setTheme(R.style.VisitsBoostEmptyHeaderTheme)
    binding!!.emptyFeed.emptyHeader.setData(
      getString(R.string.visits_noresults_text_title),
      getString(R.string.visits_noresults_text_desc_with_boost),
      state.buttonText
    )
    binding!!.emptyFeed.emptyHeader.setOnClickCtaListener {
      appTracker.reportEvent("ElsaDex", "ListOfVisits_BoostCTAEmpty_Tap", state.trackingLabel)
      // Same priority as handleViewState: no photo, then invalid photo, then the boost flow if
      // boosts remain, else the purchase screen with REQUEST_BOOST.
      if (state.hasNoPhoto) {
        showNoPhotoDialog()
      } else if (state.hasNotValidPhoto) {
        showNotValidPhotoDialog()
      } else if (state.boostRemaining) {
        openBoostFlow()
      } else {
        startActivityForResult(
          router.productNavigation.product("NRC_BOOST", "1161"),
          REQUEST_BOOST
        )
      }
    }
  }

  private fun showErrorState() {
    initialLoadRequested = false
    binding!!.viewFlipper.displayedChild = PAGE_ERROR
    // Reports the same event as the plain empty page; its button opens the preferences screen.
    appTracker.reportEvent("Activity", "ListOfVisits_Empty_Display")
    binding!!.emptyState.title.text = getString(R.string.visits_wlm_title)
    binding!!.emptyState.messageText.text = getString(R.string.visits_wlm_description)
    binding!!.emptyState.actionButton.setOnClickListener {
      startActivity(router.preferencesNavigation.preferences())
    }
  }

  override fun onFailure(error: Throwable) {
    // Opens the pass purchase with REQUEST_PASS, so the members reload after returning.
    startActivityForResult(router.productNavigation.product("PASS", "999"), REQUEST_PASS)
  }

  private fun showLoadingState() {
    initialLoadRequested = false
    binding!!.viewFlipper.displayedChild = PAGE_LOADING
  }

  private fun showMembers(state: VisitsState.ListState) {
    initialLoadRequested = false
    isLoadingMore = false
    listener?.onListShown()
    binding!!.membersList.setRefreshing(false)
    // NONE means no further pages, which stops the scroll listener from calling onListEnded.
    isEndOfList = state.memberList.moreContentState == MoreContentState.NONE
    // Flips only when another page is showing, so the display event is sent once per switch, not
    // on every page load.
    if (binding!!.viewFlipper.displayedChild != PAGE_MEMBERS) {
      binding!!.viewFlipper.displayedChild = PAGE_MEMBERS
      appTracker.reportEvent("Activity", "ListOfVisits_Display", null)
    }
    membersAdapter.submitList(state.memberList.members)
    // Refreshes the visits counter on every delivered list, including each additional page.
    countersStoreInvalidator.refresh(CounterType.VISITS)
    viewState?.let { applyPromoState(it) }
  }

  private fun clearMembers() {
    // Empties only the promo row; the member list is left untouched.
    promoAdapter.submitList(emptyList())
  }

  private fun openPassFromLike() {
    openPassPurchase()
  }

  // Intentionally left empty
  private fun onLikeFailed() {}

  private fun showBlurredMembers(state: VisitsState.PaymentWithList) {
    initialLoadRequested = false
    // Notifies the parent before flipping to the blurred page and filling its adapter with the
    // message and members.
    listener?.onBlurredShown()
    binding!!.viewFlipper.displayedChild = PAGE_BLURRED
    blurredAdapter.updateMembers(
      state.message,
      state.memberList.members
    )
    appTracker.reportEvent("intermediate_page", "MyViewsScreen_intermediate_screen", null)
  }

  private fun refreshMemberList() {
    memberListViewModel.onMembersChanged()
  }

  interface Listener {
    /**
     * Called when the member list is shown
     */
    fun onListShown()

    /**
     * Called when the blurred member list is shown
     */
    fun onBlurredShown()
  }

  private companion object {
    // Child indexes of the view flipper
    const val PAGE_LIST = 0
    const val PAGE_EMPTY = 1
    const val PAGE_LOADING = 2
    const val PAGE_BLURRED = 3
    const val PAGE_MEMBERS = 4
    const val PAGE_ERROR = 5

    // Request codes of the started activities
    const val REQUEST_PASS = 16
    const val REQUEST_BOOST = 17
    /**
     * Request codes must stay distinct, since onActivityResult routes results by them alone.
     */
    const val REQUEST_BOOST_RESULT = 22
  }
}
