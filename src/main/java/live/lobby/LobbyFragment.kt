/*
 * Runs a lobby screen whose view flipper moves through three pages: onboarding, waiting room and
 * group ready. Continue on the onboarding page checks the start and end window from the arguments,
 * then asks LobbyViewModel to join with the websocket session id. A Success join result either
 * signals ready-to-enter, if a live room id has already arrived, or shows the waiting room;
 * Loading shows the ban dialog and Failure shows the error dialog. The live room id arrives
 * through the event bus listener registered in onStart, which stores it, signals ready-to-enter
 * and unregisters both listeners. The ready signal vibrates and starts the group-ready countdown,
 * and when the countdown finishes the id goes to the parent's joinLiveRoom.
 */
package live.lobby

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fragment.HashBindingFragment
import app.eventbus.Subscriber2
import app.tracker.EventTracker
import app.ui.screens.FlipperBinding
import evvanix.lobby.EvvaNixLobbyAction
import evvanix.lobby.EvvaNixLobbyConfigurationViewData
import evvanix.lobby.EvvaNixLobbyUiState
import evvanix.lobby.TimerViewData
import gender2.GenderGetStringViewModel
import gender2.GenderViewData
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch
import link.LinkFormatter
import lobby.dialogs.LobbyBanLayerDialog
import lobby.dialogs.LobbyErrorLayerDialog
import lobby.doubleconnection.LobbyDoubleConnectionViewModel
import lobby.leave.LobbyLeaveDialog
import net.jalvivia.android.websocket.api.LobbyLiveRoomCreated
import remoteconfig.RemoteConfigProvider
import websocket.state.WebsocketSessionState

/**
 * Every view model below is built from the same viewModelFactory lambda, and the clock drives both
 * the lobby window check and the countdown end date.
 */
internal class LobbyFragment(
    private val linkFormatter: LinkFormatter,
    private val remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker,
    private val eventBusObserver: Subscriber2,
    private val websocketSessionState: WebsocketSessionState,
    private val clock: Clock,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<FlipperBinding>(FlipperBinding::inflate) {
    companion object {

        /**
         * Argument keys filled by createArguments; both values are epoch milliseconds and are read
         * lazily into startDate and endDate.
         */
        const val START_DATE_KEY = "START_DATE_ARG_KEY"
        const val END_DATE_KEY = "END_DATE_ARG_KEY"

        /**
         * Turns the join result's duration into milliseconds, for example 30 becomes 30000.
         */
        const val MILLISECOND_MULTIPLIER = 1000
        const val TAG = "LobbyFragment"

        /**
         * Child indexes of binding.flipper in page order; showWaitingRoom relies on this order
         * because it compares indexes with less-than.
         */
        const val STATE_ONBOARDING = 0
        const val STATE_WAITING_ROOM = 1
        const val STATE_GROUP_READY = 2

        fun createArguments(
            startDate: Long,
            endDate: Long
        ) = bundleOf(
            START_DATE_KEY to startDate,
            END_DATE_KEY to endDate,
        )
    }

    private var groupInfo: EvvaNixLobbyConfigurationViewData? = null
    /**
     * Countdown length in milliseconds, set from a Success join result and used as both the
     * progress bar maximum and the base for the countdown end date.
     */
    private var countdownMillis: Int = 0

    private val liveRoomViewModel: GenderGetStringViewModel by viewModels(factoryProducer = viewModelFactory)
    private val lobbyViewModel: LobbyViewModel by viewModels(factoryProducer = viewModelFactory)
    /**
     * Scoped to the activity rather than this fragment, so the reconnectAction set in
     * onViewCreated is shared at activity level.
     */
    private val layerViewModel: LobbyDoubleConnectionViewModel by activityViewModels(factoryProducer = viewModelFactory)
    private val lobbyGroupViewModel: ReadyToEnterTimerViewModel by viewModels(factoryProducer = viewModelFactory)
    /**
     * A missing arguments bundle or key gives 0, which is the epoch; isAfter and isBefore compare
     * instants, so the system zone does not change the window check.
     */
    private val startDate by lazy {
        OffsetDateTime.ofInstant(Instant.ofEpochMilli(arguments?.getLong(START_DATE_KEY) ?: 0), ZoneId.systemDefault())
    }
    private val endDate by lazy {
        OffsetDateTime.ofInstant(Instant.ofEpochMilli(arguments?.getLong(END_DATE_KEY) ?: 0), ZoneId.systemDefault())
    }

    /**
     * The id is stored before enterRoom, so a Success result that arrives later goes straight to
     * enterRoom instead of the waiting room.
     */
    private val liveRoomCreatedListener: (LobbyLiveRoomCreated) -> Unit = { event ->
        liveRoomId = event.liveRoom.id
        enterRoom()
        unregisterListeners()
    }

    /**
     * Each notification from websocketSessionState sends the join again with the current session
     * id.
     */
    private val websocketStateListener: () -> Unit = {
        joinRoom()
    }

    /**
     * Stays null until a LobbyLiveRoomCreated event arrives; handleLobbyState and openLiveRoom
     * both branch on it.
     */
    private var liveRoomId: String? = null

    /**
     * Null when the parent fragment is not an AnalyticsTracker, and openLiveRoom then does
     * nothing.
     */
    private val parentCallback: AnalyticsTracker?
        get() = parentFragment as? AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle. On the waiting and group-ready pages, back goes
        // through leaveLobby, and the leaveResult observer then closes the activity; on onboarding
        // it finishes the activity directly.
        activity?.onBackPressedDispatcher?.addCallback(
            owner = this
        ) {
            when (binding.flipper.displayedChild) {
                STATE_WAITING_ROOM -> {
                    appTracker.reportEvent("Blind2Date", "Blind2Date_WaitingRoomLobbyClose_Tap")
                    leaveRoom()
                }
                STATE_GROUP_READY -> {
                    appTracker.reportEvent("Blind2Date", "Blind2Date_LobbyGroupReadyClose_Tap")
                    leaveRoom()
                }
                else -> activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        // Also runs here because the listeners are otherwise removed only when a live room event
        // arrives.
        unregisterListeners()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        registerListeners()
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Dismiss callbacks are wired when a dialog attaches, so dialogs that the child fragment
        // manager restores get them as well as newly shown ones.
        childFragmentManager.addFragmentOnAttachListener { fragmanagerManager, fragment ->
            onFragmentAttached(fragmanagerManager, fragment)
        }

        liveRoomViewModel.liveData.observe(viewLifecycleOwner) { groupId ->
            binding.headerBinding.subtitleText.text = groupId
        }

        showOnboarding()
        // A double connection reported through the shared view model finishes this activity.
        layerViewModel.reconnectAction = { closeLobby() }

        lobbyViewModel.joinResult.observe(viewLifecycleOwner) { joinState ->
            handleLobbyState(joinState)
        }

        lobbyViewModel.leaveResult.observe(viewLifecycleOwner) { leaveAction ->
            if (leaveAction is EvvaNixLobbyAction.Leave) closeLobby() else showErrorDialog()
        }

        lobbyViewModel.readyToEnter.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                vibrate()
                showGroupReady()
            }
        }
    }

    private fun onFragmentAttached(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        // Ban and error dialogs finish the activity when dismissed, while the leave dialog's
        // dismiss asks the view model to leave.
        when (fragment) {
            is LobbyBanLayerDialog -> {
                fragment.dismissListener = { closeLobby() }
            }
            is LobbyErrorLayerDialog -> {
                fragment.dismissListener = { closeLobby() }
            }
            is LobbyLeaveDialog -> {
                fragment.dismissListener = { leaveRoom() }
            }
        }
    }

    private fun closeLobby() {
        activity?.finish()
    }

    private fun showBanDialog() {
        LobbyBanLayerDialog().show(childFragmentManager, "lobby_ban_layer_dialog")
    }

    private fun showErrorDialog() {
        LobbyErrorLayerDialog().show(childFragmentManager, "lobby_error_layer_dialog")
    }

    private fun handleLobbyState(joinState: EvvaNixLobbyUiState) {
        when (joinState) {
            is EvvaNixLobbyUiState.Success -> {
                countdownMillis = joinState.readyToEnterDuration * MILLISECOND_MULTIPLIER
                groupInfo = joinState.configuration
                // A live room id that came before the join result skips the waiting room and
                // signals ready-to-enter right away.
                if (liveRoomId != null) enterRoom() else showWaitingRoom()
            }
            EvvaNixLobbyUiState.Loading -> {
                // LobbyViewModel posts Loading only for a 403: the member is banned from the lobby.
                showBanDialog()
            }
            EvvaNixLobbyUiState.Failure -> {
                showErrorDialog()

            }
        }

    }
    private fun showOnboarding() {
        // The header subtitle is filled by the liveData observer in onViewCreated once this string
        // loads.
        liveRoomViewModel.loadString(
            GenderViewData.OwnGender(
                R.string.header_group_id_label,
                R.string.header_group_id_error_label
            )
        )
        appTracker.openScreen("/lobby/pre-lobby")
        appTracker.reportEvent("Blind2Date", "Blind2Date_OnboardingLobby_Display")
        binding.headerBinding.closeButton.setOnClickListener(this::onOnboardingClose)
        // Both link URLs come from the remote config namespace "link"; a missing key gives an
        // empty URL.
        binding.headerBinding.messageText.text = buildLegalNotice(
            getString(R.string.live_onboardingLobby_legalNotice),
            getString(R.string.live_onboardingLobby_linkToTermsAndConditions),
            remoteConfig.getNamespace("link").getString("terms").orEmpty(),
            getString(R.string.live_onboardingLobby_linkToCommunityGuidelines),
            remoteConfig.getNamespace("link").getString("community_guidelines").orEmpty(),
        )
        // Without LinkMovementMethod the links in the notice would not respond to taps.
        binding.headerBinding.messageText.movementMethod = LinkMovementMethod.getInstance()
        binding.headerBinding.primaryButton.setOnClickListener(this::onOnboardingContinue)
    }

    private fun onOnboardingClose(view: View) {
        appTracker.reportEvent("Blind2Date", "Blind2Date_OnboardingLobbyClose_Tap")
        closeLobby()
    }

    private fun onOnboardingContinue(view: View) {
        appTracker.reportEvent("Blind2Date", "Blind2Date_OnboardingLobbyContinue_Tap")
        binding.headerBinding.loadingButton.setLoading(true)
        // Outside the lobby window, the activity finishes with that result code instead of
        // joining.
        if (isWithinLobbyWindow()) joinRoom() else {
            activity?.setResult(238)
            activity?.finish()
        }
    }

    private fun showGroupReady() {
        // The page switch and screen event happen only the first time, while the display event is
        // reported on every ready signal.
        if (binding.flipper.displayedChild != STATE_GROUP_READY) {
            binding.flipper.displayedChild = STATE_GROUP_READY
            appTracker.openScreen("/lobby/lobby-ready")
        }
        appTracker.reportEvent("Blind2Date", "Blind2Date_LobbyGroupReady_display")
        // Observed on each call with the view lifecycle; earlier observers are removed first so
        // repeated ready signals leave a single observer driving the progress bar.
        lobbyGroupViewModel.countdown.removeObservers(viewLifecycleOwner)
        lobbyGroupViewModel.countdown.observe(viewLifecycleOwner) { state ->
            updateProgress(state)
        }
        binding.bodyBinding.progressBar.max = countdownMillis
        binding.bodyBinding.closeButton.setOnClickListener(this::onGroupReadyClose)
        // Integer division keeps whole seconds only; for example 30000 gives now plus 30 s, and
        // 1500 would give now plus 1 s.
        val safeCalculatedEndDate = OffsetDateTime.now(clock).plusSeconds(countdownMillis / MILLISECOND_MULTIPLIER.toLong())
        lobbyGroupViewModel.load(countdownMillis, safeCalculatedEndDate)
    }

    private fun onGroupReadyClose(view: View) {
        appTracker.reportEvent("Blind2Date", "Blind2Date_LobbyGroupReadyClose_Tap")
        LobbyLeaveDialog().show(childFragmentManager, "lobby_leave_confirmation_dialog")
    }

    private fun updateProgress(state: TimerViewData) {
        // Views update only while attached and before the state is saved, but a finished countdown
        // still opens the live room.
        if (isAdded && !parentFragmentManager.isStateSaved) {
            view?.run {
                binding.bodyBinding.progressBar.progress = state.progress
                binding.bodyBinding.labelText.text = state.countDownMessage
            }
        }
        if (state.isFinished) openLiveRoom()
    }

    private fun showWaitingRoom() {
        // Returns before touching the binding when the fragment is detached, its state is saved or
        // it has no view.
        if (!isAdded || parentFragmentManager.isStateSaved) return
        view ?: return
        // Never moves back from the group-ready page to the waiting room.
        if (binding.flipper.displayedChild < STATE_WAITING_ROOM) {
            binding.flipper.displayedChild = STATE_WAITING_ROOM
            appTracker.openScreen("/lobby/waiting-lobby")
        }
        appTracker.reportEvent("Blind2Date", "Blind2Date_WaitingRoomLobby_Display")
        binding.footerBinding.imageButton.setOnClickListener(this::onWaitingRoomClose)
        val waitingContent = binding.footerBinding.contentBinding
        // Launched on the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed; each call starts a new coroutine.
        lifecycleScope.launch {
            runWaitingRoom(waitingContent)
        }
    }

    private fun onWaitingRoomClose(view: View) {
        appTracker.reportEvent("Blind2Date", "Blind2Date_WaitingRoomLobbyClose_Tap")
        LobbyLeaveDialog().show(childFragmentManager, "lobby_leave_confirmation_dialog")
    }

    private fun buildLegalNotice(
        text: String,
        condHighlight: String,
        condUrl: String,
        gdlHighlight: String,
        gdlUrl: String,
    ): CharSequence {
        // The formatted terms link and guidelines link fill the two format arguments in that
        // order, and the result is parsed as HTML.
        val noticeText = text.format(
            "${linkFormatter.format(condHighlight, condUrl)}",
            "${linkFormatter.format(gdlHighlight, gdlUrl)}"
        )
        return HtmlCompat.fromHtml(noticeText, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
    }

    private fun isWithinLobbyWindow(): Boolean {

        val now = OffsetDateTime.now(clock)
        // Both bounds are exclusive, so a time exactly equal to the start or the end is outside
        // the window.
        return now.isAfter(startDate) && now.isBefore(endDate)
    }

    private fun joinRoom() {
        lobbyViewModel.joinLobby(websocketSessionState.getId())
    }

    private fun openLiveRoom() {
        // Does nothing while no live room id has arrived or when the parent is not an
        // AnalyticsTracker.
        liveRoomId?.let { id ->
            parentCallback?.joinLiveRoom(id)
        }
    }

    private fun leaveRoom() {
        lobbyViewModel.leaveLobby()
    }

    private fun enterRoom() {
        lobbyViewModel.onReadyToEnter()
    }

    private fun registerListeners() {
        // Called from onStart; the same lambda instances are used here and in unregisterListeners,
        // so removal matches registration.
        eventBusObserver.subscribeSticky(LobbyLiveRoomCreated::class.java, liveRoomCreatedListener)
        websocketSessionState.addObserver(websocketStateListener)
    }

    private fun unregisterListeners() {
        eventBusObserver.unsubscribe(LobbyLiveRoomCreated::class.java, liveRoomCreatedListener)
        websocketSessionState.removeObserver(websocketStateListener)
    }

    private fun vibrate() {
        // Vibrates once for 200 ms, through VibrationEffect on API 26 and above and through the
        // older call below; nothing happens when there is no context or vibrator.
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    200,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(200)
        }
    }
}
