/*
 * Shows the members the user has sent favorites to, switching a view flipper between loading,
 * empty, error, content and an alternate empty pane according to the states SentFavoritesViewModel
 * publishes. Reloads are requested on resume and by paged-store and block-store callbacks
 * registered between onStart and onStop. The refreshOnResume flag lets only one reload be pending
 * until a state arrives. Scrolling near the end asks for the next page, guarded by isLoadingMore
 * and isEndReached. Member taps open chat or a profile, or launch a screen whose result code picks
 * a toast or an error snackbar.
 */
package favorites.sent

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.HashBindingFragment as HashArgumentFragment
import app.blockstore.ServiceBlockStore
import app.app.feedscreen.viewmodel.BlockState as LocalChatActionResult
import rights.ThreadRightsViewModel as LocalChatViewModel
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentFavoritesSentListBinding
import design.extensions.applyDefaultStyle
import header.ListAdapterSimpleText
import logging.Logger as LogHelper
import members.list.ui.MemberAccountState
import members.list.ui.MemberListView as MemberErrorListener
import members.list.ui.MemberEvent
import members.list.ui.MemberInfoEvent
import members.list.ui.MemberListAdapter
import members.list.ui.MemberListListener
import members.list.ui.MemberSelectionListener
import app.navigation.AppRouter
import net.jalvivia.android.activities.empty.feed.EmptyFeedFragment
import member.list.page.MemberPageStore
import app.member.list.MoreContentState
import remoteconfig.RemoteConfigProvider
import app.favorites2.FavoritesState
import app.teasing.TeasingDialogFragment
import app.R
import toast.ToastView as ToastBuilder
import analytics.events2.ClickListener
import app.tracker.EventTracker
import members.unblock.UnblockViewModel

/**
 * Dependencies arrive through the constructor; the single factory lambda is shared by all three
 * fragment-scoped view models.
 */
internal class FavoritesSentListFragment(
    private val blockStore: ServiceBlockStore,
    private val router: AppRouter,
    private val pagedMemberStore: MemberPageStore,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashArgumentFragment<FragmentFavoritesSentListBinding>(FragmentFavoritesSentListBinding::inflate),
    MemberListListener, MemberSelectionListener, MemberErrorListener {

    /**
     * Read on every access, so each check sees the current remote value; comparing with true means
     * only an explicit true enables it.
     */
    private val isMailLayerInitEnabled: Boolean
        get() = remoteConfig.getNamespace("feature-flip").getBoolean("offer_merchandising_layer_mail_init") == true

    private val unblockViewModel by viewModels<UnblockViewModel>(factoryProducer = viewModelFactory)
    private val sentViewModel by viewModels<SentFavoritesViewModel>(factoryProducer = viewModelFactory)
    private val localChatViewModel by viewModels<LocalChatViewModel>(factoryProducer = viewModelFactory)
    /**
     * The mode is fixed when the adapter is first used, so a later flag change does not alter it
     * even though isMailLayerInitEnabled is re-read elsewhere.
     */
    private val memberListAdapter by lazy {
        val mode = if (isMailLayerInitEnabled) {
            MemberListAdapter.InteractionsMode.LOADING_MESSAGE
        } else MemberListAdapter.InteractionsMode.REGULAR_MESSAGE
        MemberListAdapter(remoteConfig, this, mode)
    }

    /**
     * Holds the single Unit item submitted in showMembers; it is shown only when setupList takes
     * the ConcatAdapter branch.
     */
    private val headerAdapter: ListAdapterSimpleText by lazy {
        ListAdapterSimpleText()
    }

    /**
     * True while a reload has been requested and no state has arrived yet; showMembers, showError
     * and showEmptyState reset it.
     */
    private var refreshOnResume = false
    /**
     * Set by the scroll listener when a page is requested and cleared in showMembers, which stops
     * duplicate page requests.
     */
    private var isLoadingMore = false
    private var isEndReached = false

    /**
     * Posting defers the refresh to the view's message queue; with no view the call is skipped.
     */
    private val blockObserver: () -> Unit by lazy { { view?.post { refreshIfNotpendingAction() } } }

    /**
     * Kept as a stable lazy instance because onStop must remove the same lambda that onStart
     * added.
     */
    private val pagedStoreListener: () -> Unit by lazy { { view?.post { refreshIfNotpendingAction() } } }

    /**
     * Launchers are created as field initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val editUserResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        onEditUserResult(activityResult)
    }

    private val chatResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onChatResult(activityResult)
        }

    // Result codes sent back by the super message screen: 1 is a failure, 2 a success
    private fun onEditUserResult(activityResult: ActivityResult) {
        // Any other code, including 0, is only logged. A result of 2 with no extras still shows
        // the toast, with an empty URL, placeholder 0 and an empty nickname.
        when (activityResult.resultCode) {
            1 -> {
                showErrorSnackbar()
            }
            2 -> {
                showToast(
                    activityResult.data?.getStringExtra("PICTURE") ?: "", // picture url
                    activityResult.data?.getIntExtra("PICTURE_PLACEHOLDER", 0) ?: 0, //picture placeholder
                    activityResult.data?.getStringExtra("NICKNAME") ?: ""
                )
            }
            else -> LogHelper.warn("ResultCode == ${activityResult.resultCode}")
        }
    }

    private fun onChatResult(activityResult: ActivityResult) {
        // Only RESULT_OK opens the chat for pendingMemberId; nothing happens if no member is
        // pending.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            pendingMemberId?.let { openChat(it) }
        }
    }

    /**
     * Set when the limit dialog is shown, and read by the dialog's positive action and by
     * onChatResult.
     */
    private var pendingMemberId: String? = null

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wired at attach time so child fragments attached later, including dialogs the child
        // fragment manager restores after recreation, get their callbacks again, since the lambdas
        // are not saved with them.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is EmptyFeedFragment) {
                fragment.onlineMemberListListener = object : ClickListener {
                    // Invalidating the store fires its refresh callback, which refreshes through
                    // pagedStoreListener while the fragment is started.
                    override fun onClick() = pagedMemberStore.invalidate()
                }
            } else if (fragment is TeasingDialogFragment) {
                fragment.positiveAction = { pendingMemberId?.let { openChat(it) } }
            }
        }
    }

    /**
     * When the flag is off, the chat opens directly; when it is on, the view model decides between
     * chat and the limit dialog.
     */
    override fun onConfirmAction(memberInfo: MemberInfoEvent, actionFinishLoading: () -> Unit) {
        if (isMailLayerInitEnabled) {
            localChatViewModel.blockMember(memberInfo.memberId) {
                // If the fragment is no longer visible when the callback returns,
                // actionFinishLoading is skipped along with all UI work.
                if (isVisible) {
                    actionFinishLoading()
                    when (it) {
                        LocalChatActionResult.Sent, LocalChatActionResult.Success -> openChat(memberInfo.memberId)
                        LocalChatActionResult.LimitReached -> {
                            pendingMemberId = memberInfo.memberId
                            TeasingDialogFragment.newInstance(0, memberInfo.nickname)
                                .show(childFragmentManager, "UNLIMITED_MAIL_DIALOG_TAG")
                        }
                        else -> {
                        }
                    }
                }
            }
        } else {
            openChat(memberInfo.memberId)
        }
    }

    var interactionListener: FavoritesSentListListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; any state
        // other than Empty or List shows the error pane.
        sentViewModel.liveData.observe(viewLifecycleOwner) {
            when (it) {
                is FavoritesState.Empty -> showEmptyState()
                is FavoritesState.List -> showMembers(it)
                else -> showError()
            }
        }
        // binding!! assumes the view exists, which holds from onViewCreated until the view is
        // destroyed.
        with(binding!!) {
            membersList.setOnRefreshListener { onRefresh() }
            membersList.setColorSchemeResources(R.color.primary)
            errorList.setOnErrorButtonClickListener { onRetryClick(it) }
        }
        setupList()
    }

    override fun onStart() {
        super.onStart()
        // Callbacks are registered only while started, so changes in the background do not post
        // refreshes; onResume requests a reload to cover them.
        with(pagedMemberStore) {
            addRefreshCallback(pagedStoreListener)
        }
        blockStore.addObserver(blockObserver)
    }

    override fun onStop() {
        pagedMemberStore.removeRefreshCallback(pagedStoreListener)
        blockStore.removeObserver(blockObserver)
        super.onStop()
    }

    private fun showToast(pictureUrl: String, picturePlaceHolder: Int, nickname: String) {
        // The toast attaches to the activity's decor view; without an activity, or if the decor is
        // not a ViewGroup, nothing is shown.
        val rootView = activity?.window?.decorView
        if (rootView is ViewGroup) {
            ToastBuilder(
                rootView = rootView,
                pictureUrl = pictureUrl,
                pictureAsset = picturePlaceHolder,
                messageText = String.format(
                    resources.getString(R.string.super_message_success_toast_message),
                    nickname
                )
            ).show()
        }
    }

    private fun showErrorSnackbar() {
        // Anchored on the activity content view; nothing is shown if the fragment has no activity.
        activity?.let {
            val snackbar = Snackbar.make(
                it.findViewById(android.R.id.content),
                resources.getString(R.string.favorites_sent_error),
                Snackbar.LENGTH_LONG
            )
            snackbar.applyDefaultStyle().show()
        }
    }

    override fun onResume() {
        super.onResume()
        interactionListener?.onListResumed()
        // Requests a reload unless one is already pending.
        refreshIfNotpendingAction()
    }

    private fun onRefresh() {
        // The spinner started by pull-to-refresh is stopped in showMembers.
        pagedMemberStore.invalidate()
    }

    private fun onRetryClick(view: View) {
        // Unlike refreshIfNotpendingAction, this does not set refreshOnResume, so a later resume
        // can request another reload.
        sentViewModel.onMembersChanged()
        binding!!.flipper.displayedChild = STATE_LOADING_INTERMEDIATE
    }

    private fun showError() {
        refreshOnResume = false
        binding!!.flipper.displayedChild = STATE_ERROR
    }

    private fun showMembers(state: FavoritesState.List) {
        refreshOnResume = false
        isLoadingMore = false
        with(binding!!.membersList) {
            setRefreshing(false)
        }
        // The end is reached once the list reports no more content, which stops further page
        // requests from the scroll listener.
        isEndReached = state.memberList.moreContentState == MoreContentState.NONE
        // The display event fires only when switching into content, not on each appended page.
        if (binding!!.flipper.displayedChild != STATE_CONTENT) {
            binding!!.flipper.displayedChild = STATE_CONTENT
            appTracker.reportEvent(
                "Activity", "ListOfLikesSent_Display",
                null
            )
        }

        headerAdapter.submit(listOf(Unit))
        memberListAdapter.submitList(state.memberList.members)
    }

    override fun onGalbeZaClick(event: MemberEvent) {
        appTracker.reportEvent(
            "GalbeZa",
            "ListOfLikesSentCTA_Tap",
            null
        )
        val intent = router.eventNavigation.createSendGalbeZaIntent(event.memberId, "I_FAV", "1182", false)
        // The result comes back through onEditUserResult.
        editUserResultLauncher.launch(intent)
    }

    override fun onMemberAction(event: MemberEvent) {
        unblockViewModel.unblock(event.memberId)
    }

    private fun setupList() {
        // When the flag is on, the list has no header row.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
            binding!!.membersList.adapter = memberListAdapter
        } else {
            // With view types not isolated, the ConcatAdapter uses each child adapter's view type
            // values as they are, so the two adapters must not report clashing types.
            val config = ConcatAdapter.Config.Builder().apply { setIsolateViewTypes(false) }.build()
            binding!!.membersList.adapter = ConcatAdapter(config, headerAdapter, memberListAdapter)
        }

        binding!!.membersList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        if (!isLoadingMore && !isEndReached) {
                            // Example: 5 visible rows with the first at 20 and 30 items in total
                            // gives 5*2+20 = 30 >= 30, so the next page is requested. The total
                            // includes the header row when it is present.
                            if (visibleItemCount * 2 + pastVisibleItems >= totalItemCount) {
                                // findFirstVisibleItemPosition returns -1 when nothing is laid
                                // out, so no page is requested then.
                                if (pastVisibleItems >= 0) {
                                    // Set before the call, so further scroll events ignore the
                                    // threshold until showMembers clears the flag.
                                    isLoadingMore = true
                                    sentViewModel.onListEnded()
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onMemberLongClick(event: MemberEvent) {
        // Only the tracking action depends on the account state; the profile opens in every case.
        val action = when (event.memberAccountState) {
            MemberAccountState.SUSPENDED -> "ListOfLikesSent_MemberClosedByUser_Tap"
            MemberAccountState.BLOCKED -> "ListOfLikesSent_Scammer_Tap"
            else -> "ListOfLikesSent_Card_Tap"
        }
        appTracker.reportEvent(
            "Activity",
            action,
            null
        )
        startActivity(router.displayNavigation.createDisplayIntent(event.memberId, "FAV"))
    }

    override fun onRegularMessageClick(event: MemberEvent) {
        appTracker.reportEvent(
            "Activity",
            "ListOfLikesSent_Message_Tap",
            null
        )
        // Opens the chat directly, without the flag check used in onConfirmAction.
        openChat(event.memberId)
    }

    override fun onMemberSelected(event: MemberEvent) {
        sentViewModel.onMembersChanged()
    }

    private fun openChat(memberId: String) {
        startActivity(
            router.inboxNavigation.conversation(memberId, "I_FAV", "1034")
        )
    }

    override fun onMemberClick(event: MemberEvent) {
    }

    override fun onBlurredMemberClick() {
    }

    override fun onFailure(error: Throwable) {
    }

    /**
     * Example: onResume requests a reload, then a store callback arrives before any state; the
     * second call sees true and is skipped.
     */
    private fun refreshIfNotpendingAction() {
        if (!refreshOnResume) {
            refreshOnResume = true
            sentViewModel.onMembersChanged()
            // The loading pane appears only when the list is empty, so existing rows stay visible
            // during a reload.
            if (memberListAdapter.itemCount == 0) binding!!.flipper.displayedChild = STATE_LOADING_INTERMEDIATE
        }
    }

    private fun showEmptyState() {
        refreshOnResume = false

        // When the flag is on, the alternate pane is shown and the method returns before the empty
        // tracking event.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
            binding!!.flipper.displayedChild = STATE_MNM
            binding!!.mnmFeedBinding.title.text = resources.getString(R.string.favorites_sent_empty_cta)
            binding!!.mnmFeedBinding.messageText.text = resources.getString(R.string.favorites_sent_empty_cta_desc)
            binding!!.mnmFeedBinding.actionButton.setOnClickListener { onUpgradeClick(it) }
            return
        }

        binding!!.flipper.displayedChild = STATE_EMPTY
        appTracker.reportEvent(
            "Activity", "ListOfLikesSent_Empty_Display"
        )
        binding!!.emptyFeedBinding.emptyHeader.setData(
            title = resources.getString(R.string.favorites_sent_empty_title),
            subtitle = resources.getString(R.string.favorites_sent_empty_desc),
        )
    }

    private fun onUpgradeClick(it: View) {
        // The button on the alternate empty pane leads to the blocked-profiles screen.
        startActivity(router.lorviVoNavigation.createBlockedProfilesIntent())
    }

    /**
     * Logs the error and requests a reload without touching refreshOnResume.
     */
    override fun onError(error: Throwable) {
        LogHelper.error(error)
        sentViewModel.onMembersChanged()
    }

    /**
     * Child indexes passed to flipper.displayedChild, so each value must match the position of its
     * pane in the flipper.
     */
    companion object {
        private const val STATE_LOADING_INTERMEDIATE = 0
        private const val STATE_EMPTY = 1
        private const val STATE_ERROR = 2
        private const val STATE_CONTENT = 3
        private const val STATE_MNM = 4
    }
}
