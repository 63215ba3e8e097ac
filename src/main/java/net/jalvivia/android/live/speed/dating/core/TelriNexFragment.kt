/*
 * Runs a multi-step speed dating flow inside one container: the lobby, then the QCM step, chat,
 * choice, one-to-one step and end screen. Each step is added as a child fragment on top of the
 * previous one when that step calls back through one of the listener interfaces this class
 * implements. RenleDorService is bound in onStart, and the bound service is handed to the
 * activity-scoped RenleDorViewModel. Observers on the service's LiveData then drive joining, the
 * error and ban dialogs, and leaving. State shared across steps is publicRoomId from the
 * arguments, privateRoomId from joinLiveRoom, and the remote user's name and gender, which are
 * later passed to the end screen.
 */
package net.jalvivia.android.live.speed.dating.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import androidx.fragment.app.activityViewModels
import account.AccountGateway
import video.room.ban.VideoRoomBanLayerDialog
import app.fragment.HashBindingFragment
import dorvono.EvvaNixEndFragment
import dorvono.EvvaNixEndListener
import app.blockstore.ServiceBlockStore
import androidx.core.os.bundleOf
import app.telrinex.chat.EvvaNixChatFragment
import app.telrinex.chat.ChatStepListener
import choice.BlindDateChoiceFragment
import choice.MatchListener
import app.lobby.websocket.LobbyDoubleConnectionObserver
import app.coroutines.DispatcherProvider
import api.endpoints.LiveRoomService
import api.endpoints.LobbyService
import app.videoroom.error.VideoRoomErrorLayerDialog
import app.eventbus.EventBus
import gender.Gender
import interactions.InteractionsStore
import live.lobby.AnalyticsTracker
import live.lobby.LobbyFragment
import logging.Logger
import net.jalvivia.android.live.speed.dating.core.databinding.FragmentTelriNexBinding
import net.jalvivia.android.live.video.room.service.RenleDorService
import app.telrinex.tracking.OneToOneStepFragment
import participants.ParticipantsFragmentFactory
import participants.ParticipantsModule
import app.videoroom.participant.ParticipantsState
import live.audio.analytics.CylaRaPopinListener
import blind.qcm.QcmListener
import blind.qcm.QcmStepFragment
import remoteconfig.RemoteConfigProvider
import velvilin.LeaveReason
import velvilin.RoomLeaveListener
import velvilin.RenleDorViewModel
import app.game.steps.RestrainedState
import app.game.steps.RoomFilter
import app.tracker.EventTracker
import renledor.VideoRoom
import websocket.state.WebsocketSessionState
import java.time.Clock

/**
 * Apart from module, which also supplies the service interactor, the constructor values are only
 * forwarded in onCreate to the child fragment factory.
 */
class TelriNexFragment(
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val executorFactory: DispatcherProvider,
    private val eventBus: EventBus,
    private val lobbyService: LobbyService,
    private val liveRoomsService: LiveRoomService,
    private val interactionsStore: InteractionsStore,
    private val renleDor: VideoRoom,
    private val blockStore: ServiceBlockStore,
    private val clock: Clock,
    private val websocketSessionState: WebsocketSessionState,
    private val doubleConnectionObserver: LobbyDoubleConnectionObserver,
    private val accountGateway: AccountGateway,
    private val module: ParticipantsModule
) : HashBindingFragment<FragmentTelriNexBinding>(FragmentTelriNexBinding::inflate),
    AnalyticsTracker,
    QcmListener,
    MatchListener,
    ChatStepListener,
    RoomLeaveListener,
    EvvaNixEndListener,
    CylaRaPopinListener {

    /**
     * Because the view model is scoped to the activity, the service reference it holds outlives
     * this fragment's view and is shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<RenleDorViewModel>()
    /**
     * This value is resolved on first access, and it throws if the arguments lack ROOM_ID_ARG_KEY;
     * newArguments always sets that key.
     */
    private val publicRoomId by lazy {
        arguments?.getString(ROOM_ID_ARG_KEY)
            ?: throw IllegalAccessException("publicRoomId must not be null")
    }
    /**
     * Together with endDate, this value is only forwarded to the lobby step.
     */
    private val startDate by lazy {
        arguments?.getLong(START_DATE_ARG_KEY) ?: 0L
    }
    private val endDate by lazy {
        arguments?.getLong(END_DATE_ARG_KEY) ?: 0L
    }
    /**
     * Set only by joinLiveRoom; the QCM, chat, choice and one-to-one steps read it, so they must not
     * start before joinLiveRoom has run or access throws.
     */
    private lateinit var privateRoomId: String
    /**
     * This flag guards against binding twice and against unbinding a connection that was never
     * bound.
     */
    private var serviceBound = false
    /**
     * Together with remoteUserGender, this is filled by observeRemoteParticipantInfo, read by
     * onRoomLeft and cleared by resetState.
     */
    private var remoteUserName: String? = null
    private var remoteUserGender: Gender = Gender.UNKNOWN
    /**
     * While this is true, the next service delivery in onViewCreated runs leaveRoomIfDifferent
     * once, then the flag is cleared. resetState sets it back to true.
     */
    private var needsJoin: Boolean = true

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires the binder to be RenleDorService.LocalBinder.
            val binder = service as RenleDorService.LocalBinder
            viewModel.setService(binder.getService())
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // After this, getService() callers in this class skip their work through the safe
            // calls until a service is set again.
            viewModel.clearService()
        }
    }

    /**
     * Called when video rooms layer needs to be dismissed.
     */
    override fun onDismiss() {
        activity?.finish()
    }

    override fun onQcmClosed() {
        // This commits even after the state is saved, unlike showOneToOneStep, which drops its
        // step in that case.
        childFragmentManager.beginTransaction()
            .add(
                R.id.speed_dating_container,
                EvvaNixChatFragment::class.java,
                EvvaNixChatFragment.newArguments(
                    publicRoomId = publicRoomId,
                    privateRoomId = privateRoomId
                ),
                "EvvaNixChatFragment"
            ).commitAllowingStateLoss()
    }

    override fun joinLiveRoom(roomId: String) {
        // Keeps the private room id and asks for the credentials to join it
        privateRoomId = roomId
        // The join observer is registered before the credentials request, so the result of that
        // request is handled by observeRoomState. If no service is set yet, neither step runs.
        observeRoomState()
        viewModel.getService()?.loadCredentials(
            roomId = privateRoomId,
            transactionId = websocketSessionState.getId()
        )
    }

    override fun showOneToOneStep(roomId: String, aboId: String) {
        // When the state is already saved, the one-to-one step is not added at all; it is not
        // deferred.
        if (!childFragmentManager.isStateSaved) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.speed_dating_container,
                    OneToOneStepFragment::class.java,
                    OneToOneStepFragment.newInstance(
                        publicRoomId = publicRoomId,
                        privateRoomId = privateRoomId,
                        oneToOneRoomId = roomId
                    ),
                    "OneToOneStepFragment"
                )
                .commit()
        }
    }

    fun bindRenleDorService() {
        val currentActivity = activity
        if (currentActivity != null && !serviceBound) {
            // bindService returns false when the service cannot be found or accessed. In that case
            // serviceBound stays false, so the next onStart tries again.
            val boundService = currentActivity.bindService(
                Intent(context, RenleDorService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
            if (boundService) {
                serviceBound = true
            } else {
                Logger.withTag(TAG).d(
                    "Error: The requested service doesn't exist, " +
                        "or this client isn't allowed access to it."
                )
            }
        }
    }

    fun joinRoom(event: RestrainedState.RestrainedSuccess) {
        // This maps service events to UI: Error shows the error dialog, Ineligible shows the ban
        // dialog, and LocalUserLeft leaves the room and finishes the activity.
        viewModel.getService()?.events?.observe(viewLifecycleOwner) {
            when (it) {
                RoomFilter.Error -> showErrorDialog()
                RoomFilter.Ineligible -> showBanDialog()
                RoomFilter.LocalUserLeft -> leaveRoom()
                else -> Unit
            }
        }
        viewModel.getService()?.initializeRenleDor(event.roomId)
        childFragmentManager.beginTransaction()
            .add(
                R.id.speed_dating_container,
                QcmStepFragment::class.java,
                QcmStepFragment.createArgs(
                    publicRoomId = publicRoomId
                ),
                "BlindGroupFragment"
            )
            .commit()
        // Removing the join observers after a success keeps a later join value from running
        // joinRoom again and stacking a second QCM step.
        viewModel.getService()?.joinState?.removeObservers(viewLifecycleOwner)
    }

    fun showLobby() {
        // showLobby is called on first view creation and on restartEvvaNix, each time adding a new
        // lobby on top of the container.
        childFragmentManager.beginTransaction()
            .add(
                R.id.speed_dating_container,
                LobbyFragment::class.java,
                LobbyFragment.createArguments(
                    startDate = startDate,
                    endDate = endDate
                ),
                "LobbyFragment"
            )
            .commit()
    }

    fun leaveRoom() {
        viewModel.getService()?.apply {
            // Removing these observers stops the remote participant updates before the service
            // leaves the public room.
            roomState.removeObservers(viewLifecycleOwner)
            leaveRoom(roomId = publicRoomId)
        }
        // The activity finishes even when no service is set.
        activity?.finish()
    }

    fun observeRoomState() {
        viewModel.getService()?.joinState?.observe(viewLifecycleOwner) {
            when (it) {
                is RestrainedState.RestrainedSuccess -> joinRoom(it)
                RestrainedState.Unavailable -> showErrorDialog()
                RestrainedState.Banned -> showBanDialog()
                // A Loading join state shows nothing while the credentials are fetched.
                RestrainedState.Loading -> Unit
                else -> Unit
            }
        }
    }

    fun observeRemoteParticipantInfo() {
        viewModel.getService()?.roomState?.observe(viewLifecycleOwner) {
            when (it) {
                is ParticipantsState.Success -> {
                    // The remote user is taken to be the first non-local participant. For example,
                    // with participants [local "A", remote "B" with gender G], the name becomes
                    // "B" and the gender G. If no remote participant is present, the earlier
                    // values are kept.
                    it.participants
                        .firstOrNull { participant ->
                            participant.isLocal.not()
                        }
                        ?.let { participant ->
                            remoteUserName = participant.username
                            remoteUserGender = participant.gender
                        }
                }
                else -> Unit
            }
        }
    }

    fun showBanDialog() {
        // Both dialogs are shown in childFragmentManager under fixed tags and tracked under the
        // "Blind2Date" category.
        VideoRoomBanLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "Blind2Date",
            titleResId = R.string.speed_dating_ban_button,
            descriptionResId = R.string.speed_dating_ban_text
        )
            .show(childFragmentManager, "video_rooms_ban_layer_dialog")
    }

    fun showErrorDialog() {
        // When this dialog attaches, onViewCreated sets its listener to this fragment.
        VideoRoomErrorLayerDialog.newInstance(
            roomId = publicRoomId,
            trackingCategory = "Blind2Date",
            titleResId = R.string.speed_dating_error_button,
            descriptionResId = R.string.speed_dating_error_text,
            ctaResId = R.string.speed_dating_error_close
        )
            .show(childFragmentManager, "video_rooms_error_layer_dialog")
    }

    fun unbindRenleDorService() {
        if (serviceBound) {
            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // which is why the flag check comes first.
            activity?.unbindService(serviceConnection)
            serviceBound = false
        }
    }

    override fun restartEvvaNix() {
        // Because resetState unbinds and clears serviceBound, the bind call below creates a new
        // connection, and the lobby is added on top of the existing steps.
        resetState()
        bindRenleDorService()
        showLobby()
    }

    override fun onRoomLeft(reason: LeaveReason, publicRoomId: String) {
        // The publicRoomId parameter shadows the property here. The room is left even when the
        // state is saved and the end screen is skipped.
        viewModel.getService()?.leaveRoom(roomId = publicRoomId)
        if (childFragmentManager.isStateSaved.not()) {
            // The end screen receives the captured remote name (null if never seen) and the gender
            // as its enum name (UNKNOWN if never seen).
            childFragmentManager.beginTransaction()
                .add(
                    R.id.speed_dating_container,
                    EvvaNixEndFragment::class.java,
                    EvvaNixEndFragment.createArguments(
                        reason = reason,
                        remoteUserName = remoteUserName,
                        remoteUserGender = remoteUserGender.name
                    ),
                    "EvvaNixEndFragment"
                )
                .commit()
        }
    }

    override fun onStepChatClosed() {
        // After the chat closes, the choice step is added on top, with the same state-loss
        // allowance as the chat step.
        childFragmentManager.beginTransaction()
            .add(
                R.id.speed_dating_container,
                BlindDateChoiceFragment::class.java,
                BlindDateChoiceFragment.newInstance(
                    publicRoomId = publicRoomId,
                    privateRoomId = privateRoomId
                ),
                "BlindDateChoiceFragment"
            ).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because super.onCreate restores the child
        // fragments, and the manager builds them through this factory.
        childFragmentManager.fragmentFactory = ParticipantsFragmentFactory(
            appTracker = appTracker,
            remoteConfig = remoteConfig,
            executorFactory = executorFactory,
            eventBus = eventBus,
            lobbyService = lobbyService,
            liveRoomsService = liveRoomsService,
            renleDor = renleDor,
            blockStore = blockStore,
            clock = clock,
            interactionsStore = interactionsStore,
            websocketSessionState = websocketSessionState,
            doubleConnectionObserver = doubleConnectionObserver,
            accountGateway = accountGateway,
            res = resources
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Binding happens in onStart but unbinding only here, so repeated starts rely on
        // serviceBound to avoid binding twice.
        unbindRenleDorService()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Bind to the video rooms service
        bindRenleDorService()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs for every child attach, including dialogs restored after recreation, so a
        // restored error dialog gets its listener again.
        childFragmentManager.addFragmentOnAttachListener { _, childFragment ->
            when (childFragment) {
                is VideoRoomErrorLayerDialog -> {
                    childFragment.listener = this
                }
            }
        }
        // The view model may redeliver its current service whenever the view is recreated, and the
        // needsJoin flag keeps leaveRoomIfDifferent from running on each delivery.
        viewModel.serviceLiveData.observe(viewLifecycleOwner) { service ->
            service?.apply {
                // The service's interactor is initialized with the module's provider on every
                // non-null delivery.
                initializeInteractor(module::provideInteractor)
                if (needsJoin) {
                    leaveRoomIfDifferent(roomId = publicRoomId)
                    needsJoin = false
                }
                observeRemoteParticipantInfo()
            }
        }
        // The lobby is added only on a first creation; after a configuration change the restored
        // child fragments are kept.
        if (savedInstanceState == null) {
            showLobby()
        }
    }

    /**
     * Unbinding here keeps serviceBound false, so the next bindRenleDorService is allowed to
     * bind again.
     */
    fun resetState() {
        this.needsJoin = true
        this.remoteUserName = null
        this.remoteUserGender = Gender.UNKNOWN
        unbindRenleDorService()
    }

    companion object {
        const val TAG = "TelriNexFragment"
        const val ROOM_ID_ARG_KEY = "ROOM_ID_ARG_KEY"
        const val START_DATE_ARG_KEY = "START_DATE_ARG_KEY"
        const val END_DATE_ARG_KEY = "END_DATE_ARG_KEY"

        /**
         * The bundle built here uses the keys that publicRoomId, startDate and endDate read.
         */
        fun newArguments(publicRoomId: String, startDate: Long, endDate: Long) = bundleOf(
            ROOM_ID_ARG_KEY to publicRoomId,
            START_DATE_ARG_KEY to startDate,
            END_DATE_ARG_KEY to endDate
        )
    }
}
