/*
 * Shows one conversation with a single member. It covers the paged message list, the composer, the
 * call buttons in the toolbar, the member menu (delete, block, unblock, report, disable call,
 * safety tips) and a few banners and bottom sheets. onStart registers store observers and
 * event-bus listeners, and onStop removes them, so events only arrive while the fragment is
 * started. Those events, the composer and the child dialogs all end up in two calls:
 * conversationViewModel.load and callAccessViewModel.refresh. The LiveData observers set up in
 * onViewCreated then push the resulting states into ConversationView, the toolbar buttons and the
 * banners. Outgoing messages go through MessageSendListener and messageCheckViewModel. Each
 * message is then either sent by sendMessage or routed through UpgradeGalbeZaDialog, which hands
 * it back through onSendGalbeZa.
 */
package inbox.conversation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import java.time.Clock
import account.AccountGateway
import app.defaultmap.DefaultMap
import incognito.onboarding.callbacks.CallMessageBinderFactory
import animation.animatorDurationScale
import audiocalltoolbar.audioCallMenuItem
import audiocalltoolbar.hideAudioCall
import audiocalltoolbar.setAudioCallEnabled
import audiocalltoolbar.setupAudioCall
import audiocalltoolbar.showAudioCallNotActivated
import audiocalltoolbar.showAudioCallOffline
import audiocalltoolbar.showAudioCallOnline
import app.members.block.BlockState
import app.members.block.BlockViewModel
import call.activation.ui.AudioCallBottomSheetDialogFragment
import call.activation.ui.CallActivationBottomSheet
import call.activation.ui.CallConsentViewModel
import call.activation.ui.CallEndedBottomSheetDialogFragment
import call.activation.ui.MemberMeEnableCallConsentBottomSheetDialogFragment
import call.activation.ui.MemberOfflineBottomSheetDialogFragment
import call.activation.ui.VideoCallBottomSheetDialogFragment
import call.R as CallR
import callaccess.CallAccessViewModel
import callaccessmodel.CallAccessState
import callaccessmodel.CallAccessViewData
import callaccessmodel.CallStatus
import call.activation.CallActivationState
import call.activation.CallActivationViewData
import feedback2.AltMessageViewFactory
import feedback2.DefaultMessageViewFactory
import callmessage.CallMessageView
import app.inbox.call.CallActivationState as CallActivationPreferences
import app.inbox.call.CallCounter
import app.databinding5.ConversationBinding
import conversation.ConversationViewModel
import app.chat.event.HeaderViewData
import app.chat.event.ViewState
import app.counters.CounterType
import app.counters.CountersRefresher
import inbox.datespot.InboxDateSpotPreferences
import app.res6.DeleteThreadViewModel
import app.res6.ThreadDeleteState
import eligibility.EligibilityChecker
import app.eventbus.Subscriber2
import app.coroutines.DispatcherProvider
import flow.care.SolraNexDialogFragment
import flow.care.ActionListener
import flow.care.SolraNexOrigin
import flow.care.SolraNexViewData
import giphy.GiphyView
import giphytracking.GiphyAnalytics
import inbox.conversation.presenters.ErrorSnackbarPresenter
import inbox.conversation.presenters.FragmentCloser
import inbox.conversation.presenters.FragmentSnackbar
import app.resources7.ConversationReadViewModel
import app.inbox.conversation.MessagesAdapter
import app.inbox.conversation.MessageSpacingDecoration
import inbox.R
import interactions.InteractionsStore
import input.KeyboardActions
import keyboard.KeyboardStateListener
import conversation.ConversationHelper
import lifecycle.combine.combineTwoLatest
import galbeza.UpgradeGalbeZaAction
import galbeza.UpgradeGalbeZaViewModel
import conversation2.SendMessage
import messages.store.MessagesObservable
import messages.store.MessagesPager
import messages.store.Invalidatable as MessagesStoreInvalidator
import messages.store.NewMessageListener
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.inbox.conversation.views.ConversationView
import net.jalvivia.android.inbox.conversation.views.MemberNotActiveView
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import net.jalvivia.android.websocket.api.CallConsent
import net.jalvivia.android.websocket.api.CallConsentDetail
import net.jalvivia.android.websocket.api.NewMessage
import net.jalvivia.android.websocket.api.TypingEventReceived
import notactivatedpopup.CallNotActivatedPopUpRule
import offlinepopup.CallActivatedOfflinePopUpRule
import onlinepopup.CallActivatedOnlinePopUpRule
import remoteconfig.RemoteConfigProvider
import app.norvedex.Invalidatable
import app.navigation.AppRouter
import inbox.send.SendResult
import inbox.send.SendMessageViewModel
import api.endpoints.ElneTorApi
import services.ReferentialListsService
import design.extensions.applyAccentStyle
import design.extensions.applyDefaultStyle
import spotify.SpotifyPickerListener
import spotifymessage.SpotifyView
import galbeza.upgrade.UpgradeGalbeZaDialog
// OUT (the super message pictures cell is in no file): import supermessagepictures.GalbeZaView
import app.ui.text.TextSlotProvider
import textmessage.AppTextView
import timber.log.Timber
import app.tracker.EventTracker
import tracking.PerformanceTracker
import app.inbox.typing.TypingMessageViewModel
import listeners.TypingCallback
import app.fragment.HashBindingFragment
import members.unblock.UnblockOutcome
import members.unblock.UnblockViewModel
import upsell.UpsellBottomSheetFragment
import vc1.VideoCallAccessStoreApi
import kotlinx.coroutines.asExecutor
import videocalltoolbar.hideVideoCall
import videocalltoolbar.setVideoCallEnabled
import videocalltoolbar.setupVideoCall
import videocalltoolbar.showVideoCallNotActivated
import videocalltoolbar.showVideoCallOffline
import videocalltoolbar.showVideoCallOnline
import videocalltoolbar.videoCallMenuItem

/**
 * Every collaborator comes through the constructor, so the default no-argument fragment factory
 * cannot create this class; its host has to supply a factory that passes them in. The
 * viewModelFactory lambda is used only as the factoryProducer of the fragment-scoped view models
 * below. videoCallAccessStoreInvalidator and videoCallAccessStoreObservable have the same type and
 * are used for different roles.
 */
class MessagesFragment(
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val norveDexInvalidator: Invalidatable,
    private val countersStoreInvalidator: CountersRefresher,
    private val messagesStoreInvalidator: MessagesStoreInvalidator,
    private val messagesStoreBusEvent: MessagesPager,
    private val messagesStoreObservable: MessagesObservable,
    private val messagesStoreEventObserver: NewMessageListener,
    private val videoCallAccessStoreInvalidator: VideoCallAccessStoreApi,
    private val videoCallAccessStoreObservable: VideoCallAccessStoreApi,
    private val accountGateway: AccountGateway,
    private val membersService: MembersService,
    private val executorFactory: DispatcherProvider,
    private val eventBusObserver: Subscriber2,
    private val inboxDateSpotState: InboxDateSpotPreferences,
    private val referentialListsService: ReferentialListsService,
    private val clock: Clock,
    private val eligibilityChecker: EligibilityChecker,
    private val audioService: ElneTorApi,
    private val performanceTracker: PerformanceTracker,
    private val interactionsStore: InteractionsStore,
    private val callActivationState: CallActivationPreferences,
    private val endedCallState: CallCounter,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<ConversationBinding>(ConversationBinding::inflate),
    SpotifyPickerListener,
    MemberNotActiveView.Listener,
    UpgradeGalbeZaDialog.Listener {

    // Public and mutable; onDestroy dismisses whatever snackbar it holds at that point.
    var snackbar: Snackbar? = null
    // Null until the first conversation state with a header arrives; the observer in onViewCreated
    // then sets it once. While it is null, onResume skips the call access refresh, and several
    // call listeners either return null or do nothing.
    var username: String? = null
    // Copied from viewData.isMyConsentGiven on every applyCallAccess. onCallDisabled acts only
    // while it is true, and callConsentListener ignores incoming consents while it is true.
    private var hasCallConsent = false
    // Read only when a popup result arrives; while it is true the call-ended sheet is not shown.
    private var hasOngoingCall = false
    // Created on the first showProgressDialog and reused afterwards, so repeated block, unblock or
    // delete actions show the same dialog.
    private var progressDialog: ProgressDialog? = null
    // Supplied through setSolraNexViewData. showReportDialog does nothing while it is null.
    // callNotActivatedListener needs its nickname to be non-empty.
    private var solraNexViewData: SolraNexViewData? = null
    // When true, sendMessage picks a different tracking label for empty threads and reloads the
    // conversation after each successful send.
    var isBelleVo = false
    var isThreadEmpty = false
    var isMemberBlocked = false
    // Guards pagination: PaginationScrollListener sets it after asking for the next page, onStart
    // skips its initial load while it is set, and onDestroyView clears it.
    var isLoadingMore = false

    // Each view model is scoped to this fragment, so each survives configuration changes, and all
    // of them are built by the same injected factory.
    private val deleteConversationViewModel: DeleteThreadViewModel by viewModels(factoryProducer = viewModelFactory)
    private val sendMessageViewModel: SendMessageViewModel by viewModels(factoryProducer = viewModelFactory)
    private val conversationViewModel: ConversationViewModel by viewModels(factoryProducer = viewModelFactory)
    private val headerViewModel: ConversationReadViewModel by viewModels(factoryProducer = viewModelFactory)
    private val typingViewModel: TypingMessageViewModel by viewModels(factoryProducer = viewModelFactory)
    private val galbeZaViewModel: VisibilityViewModel by viewModels(factoryProducer = viewModelFactory)
    private val messageCheckViewModel: UpgradeGalbeZaViewModel by viewModels(factoryProducer = viewModelFactory)
    private val blockMemberViewModel: BlockViewModel by viewModels(factoryProducer = viewModelFactory)
    private val unblockMemberViewModel: UnblockViewModel by viewModels(factoryProducer = viewModelFactory)
    private val callAccessViewModel: CallAccessViewModel by viewModels(factoryProducer = viewModelFactory)
    private val callConsentViewModel: CallConsentViewModel by viewModels(factoryProducer = viewModelFactory)

    // Wrapped in lazy so that the same function object is passed to addObserver in onStart and to
    // removeObserver in onStop. A fresh ::loadConversation reference would not match the
    // registered one and could not be removed.
    private val messagesObserver by lazy { ::loadConversation }
    // Held once for the same reason as messagesObserver: removeObserver in onStop must receive the
    // exact instance that onStart added.
    private val callAccessObserver by lazy<() -> Unit> { { refreshCallAccess() } }

    // For a message from this member, or one of the VIDEOCALL_V2_FLAG type, it marks a pending
    // scroll, invalidates the typing indicator, forwards the event to the message store and
    // refreshes that member's call access store. Every message, from any sender, also refreshes
    // call access with its content.
    private val newMessageListener: (NewMessage) -> Unit = { event ->
        if (event.details.sender.id.toString() == aboId || event.details.message.type == VIDEOCALL_V2_FLAG) {
            conversationView.scrollToTopPending = true
            typingViewModel.invalidateTyping()
            messagesStoreEventObserver.onNewMessage(event)
            videoCallAccessStoreInvalidator.refresh(aboId)
        }
        refreshCallAccess(event.details.message.content)
    }

    // Bound to the main looper, so typingRunnable always runs on the UI thread; onStop removes any
    // pending run.
    private val typingHandler = Handler(Looper.getMainLooper())
    // Runs only after TYPING_DELAY_MS have passed with no further typing event from this member.
    // It invalidates the indicator and reloads the conversation so the indicator is dropped from
    // the list.
    private val typingRunnable = Runnable {
        typingViewModel.invalidateTyping()
        conversationViewModel.load(aboId, isAnonymous, isGalbeZaBannerShown())
    }

    // Debounces typing events from this member: each one reloads the list, then cancels the
    // pending typingRunnable and posts a fresh one. With events at 0 s and 4 s, the runnable fires
    // at 14 s, not at 10 s.
    private val typingEvent: (TypingEventReceived) -> Unit = { event ->
        if (event.details.senderId == aboId) {
            typingViewModel.clearTyping()
            conversationViewModel.load(aboId, isAnonymous, isGalbeZaBannerShown())
            typingHandler.removeCallbacks(typingRunnable)
            typingHandler.postDelayed(typingRunnable, TYPING_DELAY_MS)
        }
    }

    // Reacts only when the consent comes from this member, its status is exactly "yes", and this
    // user has not given consent yet. After acceptConsent completes, the accepted banner is shown.
    private val callConsentListener: (CallConsent) -> Unit = { event ->
        val detail: CallConsentDetail = event.details
        if (aboId == detail.sender_id.toString() && detail.sender_consent_status == "yes" && !hasCallConsent) {
            callAccessViewModel.acceptConsent { showCallAcceptedBanner() }
        }
    }

    // The same sender is given to the keyboard in onViewCreated and used by onSongPicked, so typed
    // text and picked songs follow one send path.
    private var messageSendListener = MessageSendListener()
    private var conversationListener = TypingStartedListener()
    // Passed to the keyboard view in onViewCreated to hold its state.
    val keyboardStateHolder = ConversationHelper()

    // Built together with the fragment, before any view exists; onAttach later gives it the header
    // view model.
    private val conversationView: ConversationView = ConversationView(
        this,
        remoteConfig,
        appTracker,
        router
    )

    // Each presenter keeps this fragment. deleteConversation calls onDismissed on this one for
    // both outcomes.
    private val deleteConversationHandler = FragmentCloser(this)
    private val blockMemberHandler = FragmentSnackbar(this)
    // Receives reloadData after a successful send and showRetry after a failed one.
    private val sendMessageHandler = ErrorSnackbarPresenter(this)

    // Read lazily from the arguments and throws IllegalArgumentException if the key is missing. It
    // is therefore only usable once arguments are set. TypingStartedListener also parses it as an
    // Int, which throws for a non-numeric id.
    val aboId by lazy { arguments?.getString(ABO_ID) ?: throw IllegalArgumentException("aboId cannot be null") }
    // Defaults to "UNDEF" when absent; it is copied into every SendMessage built by
    // MessageSendListener.
    val origin by lazy { arguments?.getString(EVENT_ORIGIN) ?: "UNDEF" }
    val isAnonymous by lazy { arguments?.getBoolean(IS_ANONYMOUS) ?: false }
    val codeAction by lazy { arguments?.getString(CODE_ACTION) }

    // Pushed to the keyboard by refreshKeyboardState; sendMessage calls that right after starting
    // a send.
    var isKeyboardEnabled = true
    var isVideoCall = false

    // Registered while the fragment is being constructed, which the Activity Result API requires
    // to happen before the fragment is created. UpsellBottomSheetFragment launches through it. A
    // RESULT_OK invalidates the norveDex data and reloads the conversation; any other result is
    // ignored.
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                norveDexInvalidator.invalidate()
                loadConversation()
            }
        }

    // Read from the binding on every access, so it is only valid while the view exists.
    private val toolbar: Toolbar get() = binding.toolbar

    // Does nothing while the call-accepted banner is visible, or when the flag is off or the
    // banner was already dismissed. In those cases a banner that is already showing is left as it
    // is. Only when both checks pass does visible decide between showing and hiding.
    private fun showDateSpotBanner(visible: Boolean) {
        if (!binding.callMemberAcceptCallConsentBanner.root.isVisible) {
            if (remoteConfig.get("feature-flip").getBoolean("live_date_spot_toaster") == true &&
                inboxDateSpotState.hasAlreadyBeenDisplayed != true
            ) {
                val banner = binding.dateSpotBanner
                if (visible) {
                    appTracker.reportEvent("Inbox", "Inbox_dateSpot_toaster_display")
                    banner.root.isVisible = true
                    banner.subtitle.text = getString(R.string.inbox_sectionDateSpot_subtitle).format(username)
                    banner.closeButton.setOnClickListener {
                        // The displayed flag is stored only when the user taps close or discover.
                        // Merely showing the banner does not stop it from appearing again on later
                        // call access loads.
                        inboxDateSpotState.hasAlreadyBeenDisplayed = true
                        banner.root.isVisible = false
                    }
                    banner.discoverButton.setOnClickListener {
                        inboxDateSpotState.hasAlreadyBeenDisplayed = true
                        appTracker.reportEvent("Inbox", "Inbox_dateSpot_toaster_tap")
                        // Opens DATE_SPOT_URL with a plain ACTION_VIEW intent, so whatever app
                        // handles web links opens it.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(DATE_SPOT_URL)))
                        banner.root.isVisible = false
                    }
                } else {
                    banner.root.isVisible = false
                }
            }
        }
    }

    // Used when disabling the call reports that calls are still enabled.
    private fun showDisableCallError() {
        view?.let {
            Snackbar.make(it, resources.getString(CallR.string.call_disable_error), Snackbar.LENGTH_LONG)
                .applyAccentStyle()
                .show()
        }
    }

    // Acts at most once per consent: it clears hasCallConsent before showing the message, so
    // repeated Disabled results do nothing until applyCallAccess sets the flag again.
    private fun onCallDisabled() {
        if (hasCallConsent) {
            hasCallConsent = false
            view?.let {
                val message = resources.getString(R.string.callOneOne_memberCancelCall_information).format(username)
                Snackbar.make(it, message, Snackbar.LENGTH_LONG)
                    .applyDefaultStyle()
                    .show()
            }
            // Refreshes so the toolbar buttons and menu reflect the withdrawn consent.
            refreshCallAccess()
        }
    }

    // Used when the remote flag is off; both buttons open the not-activated popup, with isAudio
    // telling audio from video.
    fun setNotActivatedCallButtons() {
        val callToolbar = toolbar
        callToolbar.showVideoCallNotActivated(callNotActivatedListener(false), callToolbar.videoCallMenuItem())
        callToolbar.showAudioCallNotActivated(callNotActivatedListener(true), callToolbar.audioCallMenuItem())
    }

    // The flag is read when the buttons are bound, not when they are clicked, so a flag change
    // only applies at the next call access bind.
    fun videoCallOnlineListener(): View.OnClickListener =
        if (isLiveOneOneCallV2()) {
            View.OnClickListener {
                VideoCallBottomSheetDialogFragment.newInstance(aboId)
                    .show(childFragmentManager, "video_call_bottom_sheet_dialog_fragment")
            }
        } else {
            callActivatedOnlineListener(false)
        }

    // Each button opens either the self-consent sheet or the activation sheet, depending on
    // viewData at bind time (see callActivationListener).
    fun setConsentCallButtons(viewData: CallAccessViewData) {
        val callToolbar = toolbar
        callToolbar.showVideoCallNotActivated(callActivationListener(viewData, false), callToolbar.videoCallMenuItem())
        callToolbar.showAudioCallNotActivated(callActivationListener(viewData, true), callToolbar.audioCallMenuItem())
    }

    // Shows the not-activated look with a null listener, so clicking the buttons does nothing.
    fun clearNotActivatedCallButtons() {
        val callToolbar = toolbar
        callToolbar.showVideoCallNotActivated(null, callToolbar.videoCallMenuItem())
        callToolbar.showAudioCallNotActivated(null, callToolbar.audioCallMenuItem())
    }

    // Applied when the call access state is Hidden; the date spot banner goes away with the
    // buttons.
    private fun hideCallAccess() {
        hideCallAccessButtons()
        binding.dateSpotBanner.root.isVisible = false
    }

    // With the flag on, it returns null while username is unknown; the button is then bound
    // without a click action until a later bind.
    fun videoCallOfflineListener(): View.OnClickListener? =
        if (isLiveOneOneCallV2()) {
            username?.let { name ->
                View.OnClickListener {
                    MemberOfflineBottomSheetDialogFragment.newInstance(name, false)
                        .show(childFragmentManager, "member_offline_bottom_sheet_dialog_fragment")
                }
            }
        } else {
            callActivatedOfflineListener(false)
        }

    // The order matters: applyCallAccess may show the accepted banner first, and
    // showDateSpotBanner then stays hidden because it checks that banner's visibility.
    private fun bindCallAccess(state: CallAccessState.Loaded) {
        applyCallAccess(state.viewData)
        showDateSpotBanner(state.showDateSpot)
    }

    // Uses the older request-code API; the result comes back in onActivityResult under
    // REQUEST_CODE_SHARE and is handed to onSongPicked.
    override fun openSongPicker(intent: Intent) {
        startActivityForResult(intent, REQUEST_CODE_SHARE)
    }

    // Every time the banner is shown, it is recorded through markAcceptedBannerShown for this
    // member. Accept hides the banner and opens the activation sheet with member consent true and
    // isAudio false. While username is null, accept only hides the banner.
    private fun showCallAcceptedBanner() {
        val banner = binding.callMemberAcceptCallConsentBanner
        appTracker.reportEvent("CallOneOne", "CallOneOne_toasterUserAcceptedCall_display")
        banner.root.isVisible = true
        banner.title.text = getString(R.string.callOneOne_toasterUserAcceptedCall_title).format(username)
        banner.acceptButton.setOnClickListener {
            binding.callMemberAcceptCallConsentBanner.root.isVisible = false
            appTracker.reportEvent("CallOneOne", "CallOneOne_toasterUserAcceptedCall_tap")
            username?.let { name ->
                CallActivationBottomSheet.newInstance(CallActivationViewData(aboId, name, true, false))
                    .show(childFragmentManager, "call_activation_bottom_sheet_dialog_fragment")
            }
        }
        banner.closeButton.setOnClickListener {
            banner.root.isVisible = false
        }
        callActivationState.markAcceptedBannerShown(aboId)
    }

    fun openSafetyTips() {
        startActivity(
            EmbeddedWebViewActivity.newIntent(
                requireContext(),
                resources.getString(R.string.safety_tips_title),
                remoteConfig.get("link").getString("safety_tips")
            )
        )
    }

    // A null intent or a missing song id sends nothing; otherwise the id goes through the normal
    // send path as a "spotify" message.
    fun onSongPicked(intent: Intent?) {
        intent?.getStringExtra("net.jalvivia.android.intent.extra.song.id")
            ?.let { messageSendListener.send("spotify", it) }
    }

    fun hideCallAccessButtons() {
        binding.toolbar.run {
            hideVideoCall()
            hideAudioCall()
        }
    }

    // Enables or disables both call buttons together.
    fun setCallButtonsEnabled(enabled: Boolean) {
        val callToolbar = toolbar
        callToolbar.setVideoCallEnabled(enabled)
        callToolbar.setAudioCallEnabled(enabled)
    }

    private fun hideDateSpotBanner() {
        binding.dateSpotBanner.root.isVisible = false
    }

    // With the flag on, the buttons keep the not-activated look but have no click action. With the
    // flag off, they open the not-activated popup.
    fun setDisabledCallButtons() {
        if (isLiveOneOneCallV2()) {
            clearNotActivatedCallButtons()
        } else {
            setNotActivatedCallButtons()
        }
    }

    // Uses a safe call, so a menu without the report item is left as it is.
    fun setReportMenuVisible(visible: Boolean) {
        toolbar.menu.findItem(R.id.menu_report)?.isVisible = visible
    }

    fun setSolraNexViewData(solraNexViewData: SolraNexViewData) {
        this.solraNexViewData = solraNexViewData
    }

    fun setOnlineCallButtons() {
        val callToolbar = toolbar
        callToolbar.showVideoCallOnline(videoCallOnlineListener(), false, callToolbar.videoCallMenuItem())
        callToolbar.showAudioCallOnline(audioCallOnlineListener(), false, callToolbar.audioCallMenuItem())
    }

    // Builds the type-to-binder map used by MessagesAdapter. The keys are message type strings:
    // three text types share a single AppTextView, and the two plain call types share
    // CallMessageView. The VIDEOCALL_V2_FLAG key, which newMessageListener also checks, maps to
    // AltMessageViewFactory. setAdapter ignores the result when there is no view, so this must run
    // after the view is created.
    fun registerMessageTypes(context: Context) {
        setAdapter(
            MessagesAdapter(
                DefaultMap<String, CallMessageBinderFactory>(AppTextView()).apply {
                    put("text", AppTextView())
                    put("predefined_reply", AppTextView())
                    put("moderation_warning", AppTextView())
                    put("giphy", GiphyView(context.getString(R.string.giphy_api_key)))
                    put("spotify", SpotifyView(appTracker, router))
                    put("videocall", CallMessageView())
                    put("audiocall", CallMessageView())
                    put("videocall_enabled", DefaultMessageViewFactory())
                    put("super_message", TextSlotProvider())
                    // OUT: put("super_message_with_pictures", GalbeZaView(appTracker))
                    put(VIDEOCALL_V2_FLAG, AltMessageViewFactory())
                }
            )
        )
    }

    // With the flag on, inactive calls get the consent flow; with it off, they get the same
    // not-activated popup as disabled calls.
    fun setInactiveCallButtons(viewData: CallAccessViewData) {
        if (isLiveOneOneCallV2()) {
            setConsentCallButtons(viewData)
        } else {
            setNotActivatedCallButtons()
        }
    }

    // Either listener may be null (see the offline listener methods), leaving that button without
    // a click action.
    fun setOfflineCallButtons() {
        val callToolbar = toolbar
        callToolbar.showVideoCallOffline(videoCallOfflineListener(), callToolbar.videoCallMenuItem())
        callToolbar.showAudioCallOffline(audioCallOfflineListener(), callToolbar.audioCallMenuItem())
    }

    // Reads the remote flag again on every call, and anything other than true counts as off.
    // onStart and onStop each check it on their own when deciding about the consent subscription.
    fun isLiveOneOneCallV2(): Boolean =
        remoteConfig.get("feature-flip").getBoolean("live_one_one_call_v2") == true

    fun audioCallOnlineListener(): View.OnClickListener =
        if (isLiveOneOneCallV2()) {
            View.OnClickListener {
                AudioCallBottomSheetDialogFragment.newInstance(aboId)
                    .show(childFragmentManager, "audio_call_bottom_sheet_dialog_fragment")
            }
        } else {
            callActivatedOnlineListener(true)
        }

    override fun onDeleteConversationClick() {
        deleteConversation()
    }

    // Mirrors videoCallOfflineListener with isAudio set to true.
    fun audioCallOfflineListener(): View.OnClickListener? =
        if (isLiveOneOneCallV2()) {
            username?.let { name ->
                View.OnClickListener {
                    MemberOfflineBottomSheetDialogFragment.newInstance(name, true)
                        .show(childFragmentManager, "member_offline_bottom_sheet_dialog_fragment")
                }
            }
        } else {
            callActivatedOfflineListener(true)
        }

    // The optional content of the last message is passed through to the view model; most callers
    // pass none.
    private fun refreshCallAccess(lastMessage: String? = null) {
        callAccessViewModel.refresh(aboId, lastMessage)
    }

    // The banner state is part of the request, which is why hiding the GalbeZa banner triggers a
    // reload.
    fun loadConversation() {
        conversationViewModel.load(aboId, isAnonymous, isGalbeZaBannerShown())
    }

    // The member name comes from solraNexViewData, not from username, and a missing or empty
    // nickname makes the click do nothing, not even report the event. The rule is evaluated on a
    // background executor and shown through the main dispatcher. It is skipped once state is
    // saved, because committing a dialog after onSaveInstanceState throws IllegalStateException.
    fun callNotActivatedListener(isAudio: Boolean) = View.OnClickListener {
        val memberName = solraNexViewData?.nickname?.takeIf { it.isNotEmpty() }
        if (memberName != null) {
            appTracker.reportEvent(
                if (isAudio) "Audio_Call" else "Video_Call",
                if (isAudio) "click_audio_call_not_activated" else "click_video_call_not_activated",
                null
            )
            val popUpRule = CallNotActivatedPopUpRule(resources, memberName, isAudio)
            // The rule is evaluated in the background, the popup is shown on the main thread
            executorFactory.backgroundExecutorService().execute {
                if (popUpRule.shouldShow()) {
                    executorFactory.mainDispatcher().asExecutor().execute {
                        if (!childFragmentManager.isStateSaved) {
                            popUpRule.show(childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    // Called by UpgradeGalbeZaDialog; the message goes straight to sendMessage without the upgrade
    // check being run again.
    override fun onSendGalbeZa(message: SendMessage) {
        sendMessage(message)
    }

    // The list is laid out in reverse, so position 0 is the newest message at the bottom. The 100
    // ms delay lets pending layout finish first. The view check skips the scroll if the view was
    // destroyed during the delay.
    private fun scrollToLastMessage() {
        if (binding.recyclerView.adapter != null) {
            binding.recyclerView.postDelayed({
                if (view != null) {
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }, 100L)
        }
    }

    // If the caller passed EXTRA_REQUEST_KEY, the parent fragment manager receives whether the
    // member was blocked under that key before navigation goes back. The toolbar navigation icon,
    // the back press callback and the report dialog's block action all end here.
    fun close() {
        arguments?.getString("EXTRA_REQUEST_KEY")
            ?.let { key ->
                parentFragmentManager.setFragmentResult(
                    key,
                    bundleOf("RESULT_MEMBER_BLOCKED" to isMemberBlocked)
                )
            }
        router.navigateBack(activity)
    }

    // The click event is reported before the rule is checked. The rule is given
    // REQUEST_CODE_POPUP, the code that onActivityResult handles for call results. It is evaluated
    // in the background, and the popup is shown on the main thread only while state is not saved.
    fun callActivatedOnlineListener(isAudio: Boolean) = View.OnClickListener {
        appTracker.reportEvent(
            if (isAudio) "Audio_Call" else "Video_Call",
            if (isAudio) "click_audio_call_activated_online" else "click_video_call_activated_online",
            null
        )
        val popUpRule = CallActivatedOnlinePopUpRule(
            remoteConfig,
            membersService,
            resources,
            aboId,
            REQUEST_CODE_POPUP,
            isAudio,
            "MESSAGE",
            router
        )
        executorFactory.backgroundExecutorService().execute {
            if (popUpRule.shouldShow()) {
                executorFactory.mainDispatcher().asExecutor().execute {
                    if (!childFragmentManager.isStateSaved) {
                        popUpRule.show(childFragmentManager)
                    }
                }
            }
        }
    }

    // The tracking label depends on whether this is the first message of an empty BelleVo thread.
    // On success: BelleVo threads also invalidate norveDex and reload; then the data is reloaded,
    // the call store and the invitation and super message counters are refreshed, the list scrolls
    // to the newest message and call access is refreshed with the sent content.
    // refreshKeyboardState runs right after the send starts, not after the result.
    private fun sendMessage(message: SendMessage) {
        if (isBelleVo && isThreadEmpty) {
            appTracker.reportEvent("Thread Mutual Match", "Send_Message", "Thread Vide")
        } else {
            appTracker.reportEvent("USER_INTERACTION", "Send", "mail")
        }
        sendMessageViewModel.send(message, isBelleVo) { result ->
            if (result is SendResult.Success) {
                if (isBelleVo) {
                    norveDexInvalidator.invalidate()
                    loadConversation()
                }
                sendMessageHandler.reloadData()
                videoCallAccessStoreInvalidator.refresh(aboId)
                countersStoreInvalidator.refresh(CounterType.INVITATIONS, CounterType.SUPER_MESSAGES)
                scrollToLastMessage()
                refreshCallAccess(message.content)
            } else if (result is SendResult.Failure) {
                sendMessageHandler.showRetry()
            }
        }
        refreshKeyboardState()
    }

    // Does nothing when there is no view, since the binding's RecyclerView exists only between
    // onViewCreated and onDestroyView.
    fun setAdapter(adapter: MessagesAdapter) {
        if (view != null) {
            binding.recyclerView.adapter = adapter
        }
    }

    // The click event is reported even when username is null, but the popup needs the name. This
    // rule is checked with isEligible, while the other two listeners use shouldShow.
    fun callActivatedOfflineListener(isAudio: Boolean) = View.OnClickListener {
        appTracker.reportEvent(
            if (isAudio) "Audio_Call" else "Video_Call",
            if (isAudio) "click_audio_call_activated_offline" else "click_video_call_activated_offline",
            null
        )
        val memberName = username
        if (memberName != null) {
            val popUpRule = CallActivatedOfflinePopUpRule(memberName, resources, isAudio)
            executorFactory.backgroundExecutorService().execute {
                if (popUpRule.isEligible()) {
                    executorFactory.mainDispatcher().asExecutor().execute {
                        if (!childFragmentManager.isStateSaved) {
                            popUpRule.show(childFragmentManager)
                        }
                    }
                }
            }
        }
    }

    // The toolbar owns its menu, so options-menu callbacks are turned off and item clicks are
    // forwarded to onOptionsItemSelected by hand. MenuBuilder is a restricted appcompat class,
    // hence the lint suppression; it is what makes icons show in the overflow. The call buttons
    // start hidden until the first call access state is bound.
    @SuppressLint("RestrictedApi")
    fun setupToolbar() {
        setHasOptionsMenu(false)
        val callToolbar = toolbar
        (callToolbar.menu as? MenuBuilder)?.setOptionalIconsVisible(true)
        callToolbar.overflowIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_more_vertical)
        callToolbar.setNavigationOnClickListener { close() }
        callToolbar.inflateMenu(R.menu.menu_conversation)
        callToolbar.setupAudioCall()
        callToolbar.setupVideoCall()
        callToolbar.setOnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        hideCallAccessButtons()
    }

    // REQUEST_CODE_SHARE delivers a picked song. Code 8890 with RESULT_OK has the same effect as a
    // RESULT_OK from activityResultLauncher. For REQUEST_CODE_POPUP, result 200 may show the
    // call-ended sheet and always resets the counter, and 401 shows the unauthorized snackbar.
    // Every popup result, whatever its code, ends with a call access refresh.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SHARE -> if (resultCode == Activity.RESULT_OK) {
                onSongPicked(data)
            }
            8890 -> if (resultCode == Activity.RESULT_OK) {
                norveDexInvalidator.invalidate()
                loadConversation()
            }
            REQUEST_CODE_POPUP -> {
                if (resultCode == 200) {
                    if (!hasOngoingCall && endedCallState.shouldShowCallEnded()) {
                        CallEndedBottomSheetDialogFragment.create()
                            .show(childFragmentManager, "call_ended_bottom_sheet_dialog_fragment")
                    }
                    endedCallState.reset()
                } else if (resultCode == 401) {
                    view?.let {
                        Snackbar.make(it, R.string.call_unauthorized_error, Snackbar.LENGTH_SHORT)
                            .applyAccentStyle()
                            .show()
                    }
                }
                refreshCallAccess()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Gives ConversationView the header view model once the fragment is attached, before any view
    // or state is bound.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        conversationView.conversationReadViewModel = headerViewModel
    }

    // The child factory is set before super.onCreate, because super.onCreate restores saved child
    // fragments and needs the factory to rebuild them.
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = ConversationFragmentFactory(
            accountGateway,
            executorFactory,
            resources,
            membersService,
            referentialListsService,
            clock,
            appTracker,
            eligibilityChecker,
            audioService,
            performanceTracker,
            interactionsStore,
            remoteConfig,
            router
        )
        // Runs each time a child fragment is attached, including ones restored after recreation.
        // Listeners are therefore wired here rather than where the dialogs are shown. The call
        // sheets' intents go through the request-code API so that their results reach the
        // REQUEST_CODE_POPUP branch.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is UpgradeGalbeZaDialog -> fragment.listener = this
                is CallActivationBottomSheet -> fragment.listener = { refreshCallAccess() }
                is AudioCallBottomSheetDialogFragment -> fragment.listener = { intent ->
                    startActivityForResult(intent, REQUEST_CODE_POPUP)
                }
                is VideoCallBottomSheetDialogFragment -> fragment.listener = { intent ->
                    startActivityForResult(intent, REQUEST_CODE_POPUP)
                }
                is CallEndedBottomSheetDialogFragment -> fragment.editProfileListener = { refreshCallAccess() }
                is UpsellBottomSheetFragment -> fragment.listener = { intent ->
                    activityResultLauncher.launch(intent)
                }
            }
        }
        // Tied to this fragment's lifecycle, so back presses are routed to close only while the
        // fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            close()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        snackbar?.dismiss()
        super.onDestroy()
    }

    // Clears the loading flag and scroll listeners because onViewCreated adds a new
    // PaginationScrollListener to each new view.
    override fun onDestroyView() {
        isLoadingMore = false
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    // Each action is started here, and the result of super is returned whatever the item. Unknown
    // ids do nothing.
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> deleteConversation()
            R.id.menu_block -> blockMember()
            R.id.menu_unblock -> unblockMember()
            R.id.menu_report -> showReportDialog(SolraNexOrigin.CONVERSATION_DETAIL)
            R.id.menu_disable_call -> disableCall()
            R.id.menu_safety_tips -> openSafetyTips()
        }
        return super.onOptionsItemSelected(item)
    }

    // Lets the keyboard view pause its own state before the fragment pauses.
    override fun onPause() {
        binding.firstKeyboard.onPauseView()
        super.onPause()
    }

    // Skipped until username is known; the first header load in onViewCreated does that refresh
    // instead.
    override fun onResume() {
        super.onResume()
        if (username != null) {
            refreshCallAccess()
        }
    }

    // Each registration made here is undone in onStop. The SUPER_MESSAGE_INTENTION argument shows
    // the GalbeZa banner on every start, not only the first. The initial load is skipped while a
    // page load is pending. The loading flipper is shown only when the adapter has no items, so
    // reopening a filled list keeps its content visible. The consent subscription and its refresh
    // depend on the remote flag.
    override fun onStart() {
        super.onStart()
        messagesStoreObservable.addObserver(messagesObserver)
        videoCallAccessStoreObservable.addObserver(callAccessObserver)
        if (arguments?.getBoolean(SUPER_MESSAGE_INTENTION) == true) {
            galbeZaViewModel.show()
        }
        if (!isLoadingMore) {
            loadConversation()
            val adapter = binding.recyclerView.adapter
            if (adapter != null && adapter.itemCount == 0) {
                showLoadingState()
            }
        }
        eventBusObserver.subscribe(NewMessage::class.java, newMessageListener)
        eventBusObserver.subscribe(TypingEventReceived::class.java, typingEvent)
        if (isLiveOneOneCallV2()) {
            eventBusObserver.subscribe(CallConsent::class.java, callConsentListener)
            refreshCallAccess()
        }
    }

    // Undoes each onStart registration, resets the composer and invalidates the norveDex, message
    // and call access stores so the next start loads fresh data. It also cancels any pending
    // typing timeout so the runnable cannot run while the fragment is stopped.
    override fun onStop() {
        eventBusObserver.unsubscribe(NewMessage::class.java, newMessageListener)
        eventBusObserver.unsubscribe(TypingEventReceived::class.java, typingEvent)
        if (isLiveOneOneCallV2()) {
            eventBusObserver.unsubscribe(CallConsent::class.java, callConsentListener)
        }
        videoCallAccessStoreObservable.removeObserver(callAccessObserver)
        messagesStoreObservable.removeObserver(messagesObserver)
        binding.firstKeyboard.resetInput()
        norveDexInvalidator.invalidate()
        messagesStoreInvalidator.invalidate()
        videoCallAccessStoreInvalidator.invalidate()
        typingHandler.removeCallbacks(typingRunnable)
        super.onStop()
    }

    // Set-up order: the toolbar first, since later state observers change its menu and buttons;
    // then the reversed list with pagination, the animator, the keyboard listener, the adapter,
    // the composer and the spacing. The observers are added last and bound to viewLifecycleOwner,
    // so they end with the view.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnScrollListener(PaginationScrollListener(this))
        setupAnimator(view.context)
        binding.keyboardLayout.addListener(ScrollListener())
        registerMessageTypes(view.context)
        binding.firstKeyboard.setup(keyboardStateHolder, aboId, this, messageSendListener, conversationListener)
        GiphyAnalytics.getInstance().init(appTracker)
        setupMessagesDecoration()
        // The header is rebound whenever either state changes, with the latest value of each. Call
        // access that is not Loaded gives null view data, and states without a header are skipped.
        conversationViewModel.state.combineTwoLatest(callAccessViewModel.state) { conversation, callAccess ->
            Pair(conversation.header(), (callAccess as? CallAccessState.Loaded)?.viewData)
        }.observe(viewLifecycleOwner) { (header, viewData) ->
            if (header != null) {
                conversationView.bindConversationHeader(header, viewData)
            }
        }
        // Each state is routed to its own view method. The header check below runs for every
        // state, but it sets username only while it is still null.
        conversationViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Messages -> conversationView.onMessagesLoaded(state)
                is ViewState.Interests -> conversationView.onInterestsLoaded(state)
                is ViewState.InactiveUser -> conversationView.onUserLoaded(state)
                ViewState.Empty -> conversationView.onInitError()
            }
            val header = state.header()
            // Username is taken from the first loaded state only. The first load also triggers
            // the call access refresh that onResume skipped.
            if (header != null && username == null) {
                username = header.nickname
                refreshCallAccess()
            }
        }
        // Only hiding triggers a reload, because loadConversation sends the banner state with its
        // request.
        galbeZaViewModel.visibility.observe(viewLifecycleOwner) { visibility ->
            if (visibility == Visibility.HIDE) {
                loadConversation()
            }
        }
        // Only Loaded and Hidden change the UI; any other state leaves the current buttons as they
        // are.
        callAccessViewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CallAccessState.Loaded -> bindCallAccess(state)
                CallAccessState.Hidden -> hideCallAccess()
                else -> Unit
            }
        }
    }

    // A duration scale of 0 means system animations are turned off, so the list gets no item
    // animator.
    private fun setupAnimator(context: Context) {
        // No item animations when the system animations are turned off
        binding.recyclerView.itemAnimator =
            if (animatorDurationScale(context) == 0f) null else DefaultItemAnimator()
    }

    // Two spacings from dimension resources, labelled same and different, are passed to
    // MessageSpacingDecoration.
    private fun setupMessagesDecoration() {
        binding.recyclerView.addItemDecoration(
            MessageSpacingDecoration(
                resources.getDimensionPixelOffset(R.dimen.spacing_same),
                resources.getDimensionPixelOffset(R.dimen.spacing_different)
            )
        )
    }

    // Requires view data, this user's consent and a status other than DISABLED. For example,
    // consent given with status OFFLINE gives true, and the same with DISABLED gives false.
    fun isDisableCallOptionVisible(viewData: CallAccessViewData?): Boolean =
        viewData != null && viewData.isMyConsentGiven && viewData.status != CallStatus.DISABLED

    // A null visibility value (nothing posted yet) counts as not shown.
    fun isGalbeZaBannerShown(): Boolean =
        galbeZaViewModel.visibility.value == Visibility.SHOW

    // Returns null when username is unknown. Otherwise the choice is made when the listener is
    // built: own consent already given opens the self-consent sheet, and no consent opens the
    // activation sheet with the member's consent flag and the audio choice.
    fun callActivationListener(viewData: CallAccessViewData, isAudio: Boolean): View.OnClickListener? {
        val memberName = username
        return if (memberName != null) {
            View.OnClickListener {
                if (viewData.isMyConsentGiven) {
                    MemberMeEnableCallConsentBottomSheetDialogFragment.newInstance(memberName, isAudio)
                        .show(childFragmentManager, "member_me_enable_call_consent_bottom_sheet_dialog_fragment")
                } else {
                    CallActivationBottomSheet.newInstance(
                        CallActivationViewData(aboId, memberName, viewData.isMemberConsentGiven, isAudio)
                    ).show(childFragmentManager, "call_activation_bottom_sheet_dialog_fragment")
                }
            }
        } else {
            null
        }
    }

    // Created from the activity with a loading message, indeterminate and not cancelable, so only
    // the code can close it. Later calls show the same instance again.
    fun showProgressDialog() {
        val dialog = progressDialog
        if (dialog == null) {
            progressDialog = ProgressDialog.show(activity, null, getString(R.string.loading), true, false)
        } else {
            dialog.show()
        }
    }

    // The two flippers use different constant sets; the index must match the order of children in
    // the layout.
    fun showLoadingState() {
        binding.flipper.displayedChild = VIEW_FLIPPER_LOADING
        binding.secondFlipper.displayedChild = HEADER_FLIPPER_LOADING
    }

    // Does nothing without view data. If the member is blocked from inside the report dialog, the
    // conversation closes.
    fun showReportDialog(solraNexOrigin: SolraNexOrigin) {
        val viewData = solraNexViewData
        if (viewData != null) {
            val dialog = SolraNexDialogFragment.newInstance(viewData, solraNexOrigin)
            dialog.show(childFragmentManager, REPORT_CONVERSATION_DIALOG_FRAGMENT_TAG)
            dialog.setBlockedMemberListener(object : ActionListener {
                override fun onAction() {
                    close()
                }
            })
        }
    }

    // The progress dialog is shown first. Success shows the returned message, Idle shows a generic
    // error, and other states do nothing here.
    fun blockMember() {
        showProgressDialog()
        blockMemberViewModel.block(aboId) { result ->
            if (result is BlockState.Success) {
                blockMemberHandler.showBlockMessage(result.message)
            } else if (result is BlockState.Idle) {
                blockMemberHandler.showGenericError()
            }
        }
    }

    // Added by a fragment transaction with a fixed tag; its listener is set by the attach listener
    // from onCreate.
    private fun showUpgradeGalbeZaDialog(message: SendMessage) {
        childFragmentManager.commit {
            add(UpgradeGalbeZaDialog.newInstance(message), "UpgradeGalbeZaDialog")
        }
    }

    // Dismisses only when the dialog exists and is showing.
    fun hideProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    fun refreshKeyboardState() {
        binding.firstKeyboard.setTypingEnabled(isKeyboardEnabled)
    }

    // The API takes an array of thread ids; only this member's id is sent. Success and Error both
    // call onDismissed.
    fun deleteConversation() {
        showProgressDialog()
        deleteConversationViewModel.delete(arrayOf(aboId)) { result ->
            if (result is ThreadDeleteState.Success) {
                deleteConversationHandler.onDismissed()
            } else if (result is ThreadDeleteState.Error) {
                deleteConversationHandler.onDismissed()
            }
        }
    }

    // Guarded because it can be called when no view binding exists.
    fun clearKeyboard() {
        if (!isBindingNull()) {
            binding.firstKeyboard.resetInput()
        }
    }

    // Posts a withdrawn consent. A Disabled result runs onCallDisabled, and an Enabled result
    // means the withdrawal did not take effect, so an error is shown.
    fun disableCall() {
        callConsentViewModel.postConsent(aboId, false) { result ->
            if (result == CallActivationState.Disabled) {
                onCallDisabled()
            } else if (result == CallActivationState.Enabled) {
                showDisableCallError()
            }
        }
    }

    // The progress dialog is shown first. Success dismisses through the presenter, Failure shows a
    // generic error, and other outcomes do nothing here.
    fun unblockMember() {
        showProgressDialog()
        unblockMemberViewModel.unblock(aboId) { result ->
            if (result == UnblockOutcome.Success) {
                blockMemberHandler.dismiss()
            } else if (result == UnblockOutcome.Failure) {
                blockMemberHandler.showGenericError()
            }
        }
    }

    // When isHidden is true, the menu is left untouched. Otherwise block and unblock are mutually
    // exclusive, so a blocked member shows only unblock, and the disable-call item follows
    // isDisableCallOptionVisible.
    fun displayBlockedMenu(isBlocked: Boolean, isHidden: Boolean, viewData: CallAccessViewData?) {
        if (!isHidden) {
            val menu = toolbar.menu
            if (menu != null) {
                menu.setGroupVisible(R.id.menu_group_member, true)
                menu.findItem(R.id.menu_block).isVisible = !isBlocked
                menu.findItem(R.id.menu_unblock).isVisible = isBlocked
                val showDisableCallOption = isDisableCallOptionVisible(viewData)
                Timber.tag("MessageFragment").d("displayBlockedMenu showDisableCallOption: $showDisableCallOption")
                binding.toolbar.menu.findItem(R.id.menu_disable_call).isVisible = showDisableCallOption
            }
        }
    }

    // hasCallConsent is updated before anything else, so listeners and onCallDisabled see the new
    // value. After the buttons, when a call is available and requested but this user has not
    // consented, the accepted banner takes precedence over the activation sheet. The sheet opens
    // only while username is known and is then recorded as shown for this member.
    fun applyCallAccess(viewData: CallAccessViewData) {
        hasCallConsent = viewData.isMyConsentGiven
        when (viewData.status) {
            CallStatus.DISABLED -> setDisabledCallButtons()
            CallStatus.INACTIVE -> setInactiveCallButtons(viewData)
            CallStatus.OFFLINE -> setOfflineCallButtons()
            CallStatus.ONLINE -> setOnlineCallButtons()
            else -> Unit
        }
        if (viewData.isCallAvailable && !viewData.isMyConsentGiven && viewData.isConsentRequested) {
            if (callActivationState.hasMemberAccepted(aboId)) {
                hideDateSpotBanner()
                showCallAcceptedBanner()
            } else if (callActivationState.shouldShowActivation(aboId)) {
                val memberName = username
                if (memberName != null) {
                    CallActivationBottomSheet.newInstance(
                        CallActivationViewData(aboId, memberName, viewData.isMemberConsentGiven, false)
                    ).show(childFragmentManager, "call_activation_bottom_sheet_dialog_fragment")
                    callActivationState.markActivationShown(aboId)
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 100
        const val REPORT_CONVERSATION_DIALOG_FRAGMENT_TAG = "REPORT_CONVERSATION_DIALOG_FRAGMENT_TAG"

        // arguments field names
        const val ABO_ID = "aboId"
        const val EVENT_ORIGIN = "event_origin"
        const val IS_ANONYMOUS = "isAnonymous"
        const val SUPER_MESSAGE_INTENTION = "galbeZaIntention"
        const val CODE_ACTION = "codeAction"
        /**
         * Initial capacity of the Bundle built by newArguments, which puts exactly four values.
         */
        const val ARGUMENTS_COUNT = 4

        /**
         * Request codes for the older result API; they have to stay distinct from each other and
         * from 8890, which onActivityResult also handles.
         */
        const val REQUEST_CODE_SHARE = 4937
        const val REQUEST_CODE_POPUP = 9095

        /**
         * Child indexes of the main flipper; they must follow the order of its children in the
         * layout.
         */
        const val VIEW_FLIPPER_LOADING = 0
        const val VIEW_FLIPPER_CONTENT = 1
        const val VIEW_FLIPPER_EMPTY = 2
        const val VIEW_FLIPPER_ERROR = 3

        /**
         * Child indexes of the header flipper, kept apart from the main flipper's indexes.
         */
        const val HEADER_FLIPPER_LOADING = 0
        const val HEADER_FLIPPER_CONTENT = 1
        const val HEADER_FLIPPER_ERROR = 2

        /**
         * 10000 ms is how long typingRunnable waits after the last typing event from this member.
         */
        const val TYPING_DELAY_MS = 10000L

        const val DATE_SPOT_URL = "https://www.partner-venue.example"

        /**
         * Used both as a message type key in the adapter and as the type that newMessageListener
         * treats like a message from this member.
         */
        const val VIDEOCALL_V2_FLAG = "videocall_v2_enabled"

        /**
         * Builds the four base arguments; SUPER_MESSAGE_INTENTION and EXTRA_REQUEST_KEY are read
         * elsewhere in this class but have to be added by the caller separately.
         */
        fun newArguments(aboId: String, origin: String, codeAction: String?, isAnonymous: Boolean) =
            Bundle(ARGUMENTS_COUNT).apply {
                putString(ABO_ID, aboId)
                putString(EVENT_ORIGIN, origin)
                putString(CODE_ACTION, codeAction)
                putBoolean(IS_ANONYMOUS, isAnonymous)
            }
    }

    // Exhaustive over ViewState, so adding a state fails to compile until it is handled here;
    // Empty carries no header.
    private fun ViewState.header(): HeaderViewData? = when (this) {
        is ViewState.Messages -> header
        is ViewState.Interests -> header
        is ViewState.InactiveUser -> header
        ViewState.Empty -> null
    }

    // Parsing aboId to Int throws for a non-numeric id. Hiding the GalbeZa banner also triggers a
    // reload through the visibility observer.
    inner class TypingStartedListener : TypingCallback {
        override fun perform() {
            typingViewModel.typeMessage(aboId.toInt())
            galbeZaViewModel.hide()
        }
    }

    // Only the keyboard appearing matters: it scrolls to the newest message so the keyboard does
    // not cover it.
    inner class ScrollListener : KeyboardStateListener {
        override fun onKeyboardShown() {
            scrollToLastMessage()
        }

        override fun onKeyboardHidden() {}
    }

    // With the list reversed, the last visible position grows as the user scrolls up toward older
    // messages. With 100 items, position 95 gives 100 <= 100 and loads the next page, while
    // position 94 does not. An empty list returns -1, so 0 <= 4 also triggers a load. Each trigger
    // sets isLoadingMore, which stops further requests while it stays true.
    class PaginationScrollListener(val messagesFragment: MessagesFragment) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                val itemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (!messagesFragment.isLoadingMore) {
                    if (itemCount <= lastVisibleItemPosition + MAX_SCROLL_THRESHOLD) {
                        messagesFragment.messagesStoreBusEvent.loadNextPage()
                        messagesFragment.isLoadingMore = true
                    }
                }
            }
        }

        companion object {
            const val MAX_SCROLL_THRESHOLD = 5
        }
    }

    // Null or empty content is dropped, though whitespace-only text is still sent. The check
    // decides between sending directly and offering the upgrade dialog; any other result sends
    // nothing.
    inner class MessageSendListener : KeyboardActions.ContentSender {
        override fun send(type: String, content: String) {
            if (TextUtils.isEmpty(content)) {
                return
            }
            val message = SendMessage(type, aboId, content, origin)
            messageCheckViewModel.sendMessage(message, isBelleVo) { result ->
                when (result) {
                    is UpgradeGalbeZaAction.SendNormally -> sendMessage(result.message)
                    is UpgradeGalbeZaAction.UpgradeToGalbeZa -> showUpgradeGalbeZaDialog(result.message)
                    else -> Unit
                }
            }
        }
    }
}
