/*
 * Keeps one video room session per service instance and exposes its state to in-process clients
 * through LocalBinder and LiveData. Clients call loadCredentials to fetch the room configuration,
 * which stores the provider token in privateRoomId and posts a join state. They then call
 * initializeRenleDor, which connects with that token, joins, and fetches participants through the
 * source set by initializeInteractor. Session callbacks and like notifications feed roomState,
 * joinState and events, and roomId, currentRoomId, privateRoomId and initialized are reset on
 * leave, kick or room error. onDestroy cancels the scope, unsubscribes the like listener and
 * disposes the session.
 */
package net.jalvivia.android.live.video.room.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.live.video.room.repository.FilteredMessagesException
import net.jalvivia.android.websocket.api.LikeNotification
import app.game.steps.JoinForbiddenAccessMapper
import app.game.steps.RoomFilter
import app.game.steps.RestrainedState
import app.game.steps.Step
import app.game.steps.ConfigurationViewData
import app.game.steps.VideoRoomMapper
import roommessages.RoomMessagesRepository
import roommessages.RoomMessagesRepositoryImpl
import app.room.participants.CachingParticipantsProvider
import app.room.participants.ParticipantProviderImpl
import app.room.participants.ServiceParticipantsProviderImpl
import videoroom.participants.VideoRoomParticipantsSource
import app.videoroom.participant.VideoRoomParticipantViewData
import app.videoroom.participant.ParticipantsState
import api.endpoints.LiveRoomService
import api.response.XlServiceProvider
import renledor.RenleDorCallback
import renledor.RenleDorListener
import renledor.VideoRoom
import renledor.VideoRoomSupplier
import live.store.LiveStore
import member.list.page.MemberParserImpl
import app.coroutines.DispatcherProvider
import locator.ServiceLocator
import i50.BrandResources
import app.eventbus.EventBus
import logging.Logger
import likeobserver.LikeNotificationObserver
import likeobserver.LikeNotificationObserverImpl
import interactions.InteractionsStore

@Suppress("LongParameterList", "TooManyFunctions")
class RenleDorService : Service() {

    /**
     * The same binder is returned from every onBind call.
     */
    private val binder = LocalBinder()

    private val defaultDispatcher: CoroutineContext
    private val mainDispatcher: CoroutineContext
    /**
     * Created in init on defaultDispatcher and cancelled in onDestroy; coroutines launched after
     * the cancel do not run.
     */
    private val coroutineScope: CoroutineScope
    /**
     * Null until initializeInteractor is called; while it is null, the participant fetch in
     * initializeRenleDor does nothing.
     */
    private var interactor: VideoRoomParticipantsSource? = null
    /**
     * Assigned in onCreate, so observeNewMessage must not run before onCreate.
     */
    private lateinit var filteredMessagesRepository: RoomMessagesRepository

    private val sessionController: VideoRoom
    private val roomsApi: LiveRoomService
    private val analyticsTracker: LiveStore

    /**
     * The room last requested by loadCredentials, cleared when that request fails; it blocks
     * duplicate loads and keys the participant fetch and message loading.
     */
    private var roomId: String? = null

    /**
     * Passed to the participants source in initializeInteractor, which writes the state that
     * roomState exposes.
     */
    private val roomStateData = MutableLiveData<ParticipantsState>()
    val roomState: LiveData<ParticipantsState> = roomStateData

    /**
     * Holds the loadCredentials outcome, Loading while leaveRoom runs, and Unavailable when a
     * request fails.
     */
    private val joinStateData = MutableLiveData<RestrainedState>()
    val joinState: LiveData<RestrainedState> = joinStateData

    /**
     * Built on first use, which only happens for a 403 response whose error code is not
     * ROOM_ACCESS_FORBIDDEN_CODE.
     */
    private val joinForbiddenAccessFormatter: JoinForbiddenAccessMapper by lazy {
        JoinForbiddenAccessMapper(
            resources,
            ServiceLocator.get(BrandResources::class.java)
        )
    }

    private val eventsData = MutableLiveData<RoomFilter>()
    val events: LiveData<RoomFilter> = eventsData

    /**
     * Set from the mapped configuration in loadCredentials and searched by getCurrentStepOfType.
     */
    private var currentStep: ConfigurationViewData? = null
    /**
     * Value the session last joined with, set in onReady; initializeRenleDor reconnects only when
     * given a different value.
     */
    private var currentRoomId: String? = null
    /**
     * The configuration's providerUserToken; hasPrivateRoom and setCameraPublishing depend on it
     * being non-null.
     */
    private var privateRoomId: String? = null
    /**
     * Makes the participant fetch in initializeRenleDor run once until something resets it to
     * false.
     */
    private var initialized = false

    /**
     * Kept in a field so that onDestroy removes the same instance that init registered.
     */
    private val likeNotificationListener: (LikeNotification) -> Unit
    private val likeNotificationService: LikeNotificationObserver

    /**
     * Registered as the session listener in onCreate; LiveData.value may only be set on the main
     * thread, so each event is launched on mainDispatcher.
     */
    private val renleDorSessionListener = object : RenleDorCallback {
        override fun onConnected() {
        }

        // Clearing currentRoomId and initialized makes the next initializeRenleDor call set up
        // the session again and fetch participants again.
        override fun onRoomFullChanged(isSessionError: Boolean) {
            currentRoomId = null
            initialized = false
            coroutineScope.launch(mainDispatcher) {
                // A session error yields SessionError, and any other room-full change yields
                // Error.
                if (isSessionError) {
                    eventsData.value = RoomFilter.SessionError
                } else {
                    eventsData.value = RoomFilter.Error
                }
            }
        }

        override fun onKicked() {
            // Resets the same state as a room-full change so that a later initializeRenleDor
            // rejoins, then emits Ineligible.
            currentRoomId = null
            initialized = false
            coroutineScope.launch(mainDispatcher) {
                eventsData.value = RoomFilter.Ineligible
            }
        }

        override fun onLeaveRequested() {
            // Only emits an event; the state reset happens when the client then calls leaveRoom.
            coroutineScope.launch(mainDispatcher) {
                eventsData.value = RoomFilter.LocalUserLeft
            }
        }

        override fun onRemoteUserLeft(remoteSessionUserId: String) {
            // Unbinds the leaving user's view right away, before the event reaches observers.
            sessionController.unbindViewWithId(remoteSessionUserId)
            coroutineScope.launch(mainDispatcher) {
                eventsData.value = RoomFilter.RemoteUserLeft
            }
        }

        override fun onLocalUserJoined(sessionId: String, userId: String) {
            coroutineScope.launch(defaultDispatcher) {
                sessionController.setSessionAndUser(sessionId, userId)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Builds the message repository from nested participant providers over roomsApi plus the
     * session controller, then attaches the session listener; roomsApi and sessionController are
     * already set by init.
     */
    override fun onCreate() {
        super.onCreate()
        filteredMessagesRepository = RoomMessagesRepositoryImpl(
            ParticipantProviderImpl(
                CachingParticipantsProvider(
                    ServiceParticipantsProviderImpl(roomsApi)
                ),
                MemberParserImpl(),
                ServiceLocator.get(InteractionsStore::class.java)
            ),
            sessionController
        )
        sessionController.listener = renleDorSessionListener
        // Paired with setLive(false) in onDestroy.
        analyticsTracker.setLive(true)
    }

    override fun onDestroy() {
        likeNotificationService.remove(likeNotificationListener)
        // Cancels every coroutine started from the scope before the session is disposed.
        coroutineScope.cancel()
        analyticsTracker.setPaused(false)
        analyticsTracker.setLive(false)
        sessionController.dispose()
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        fun getService(): RenleDorService {
            return this@RenleDorService
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Step> getCurrentStepOfType(stepClass: Class<T>): T? {
        return currentStep?.steps?.firstOrNull { stepClass.isInstance(it) } as? T
    }

    private fun getCurrentParticipants(): List<VideoRoomParticipantViewData>? {
        // Yields only remote participants, and null when the state is unset or not Success.
        return roomState.value.let { participantsState ->
            (participantsState as? ParticipantsState.Success)?.participants?.filter { !it.isLocal }
        }
    }

    fun getCurrentPrivateRoomId(): String? {
        return privateRoomId
    }

    /**
     * The passed id decides whether to reconnect, but connect uses the stored privateRoomId field;
     * no connect happens while that field is null.
     */
    fun initializeRenleDor(privateRoomId: String, onJoinSuccess: (() -> Unit)? = null) {
        if (privateRoomId != currentRoomId) {
            sessionController.setCallListener(object : RenleDorListener {
                // currentRoomId is left unchanged, so the next call with the same id tries again.
                override fun onFailure() {
                    coroutineScope.launch(mainDispatcher) {
                        eventsData.value = RoomFilter.Error
                    }
                }

                override fun onReady() {
                    // Recording the id first makes later calls with the same id skip reconnecting.
                    currentRoomId = privateRoomId
                    sessionController.joinRoom(privateRoomId)
                    onJoinSuccess?.invoke()
                }
            })
            this.privateRoomId?.let {
                sessionController.connect(this, it)
            }
        }
        if (!initialized) {
            // Set before launching, so a second call does not start another fetch while the first
            // is still running.
            initialized = true
            this.roomId?.let {
                coroutineScope.launch {
                    interactor?.fetchParticipants(it)
                }
            }
        }
    }

    fun isMicrophoneOn(): Boolean = sessionController.isLocalAudioEnabled()

    fun hasPrivateRoom(): Boolean = privateRoomId != null

    fun getSessionController(): VideoRoom = sessionController

    fun isCameraOn(): Boolean = sessionController.isLocalVideoEnabled()

    fun isMutedByMe(sessionUserId: String): Boolean = sessionController.isMutedByMe(sessionUserId)

    fun leaveRoom(roomId: String): Job {
        // Read before launching, so the API call uses the token held at call time even if the
        // field is cleared first, as leaveRoomIfDifferent does.
        val leavingPrivateRoomId = privateRoomId
        return coroutineScope.launch {
            currentRoomId = null
            initialized = false
            // The session gets null instead of ids when roomState is not Success.
            val ids = getCurrentParticipants()?.map { it.userId }
            sessionController.leaveRoom(ids)
            sessionController.dispose()
            // postValue is used because this coroutine runs on defaultDispatcher.
            joinStateData.postValue(RestrainedState.Loading)

            try {
                // The server is told only when a private room token was held.
                leavingPrivateRoomId?.also { roomsApi.leaveRoom(roomId, it) }
            } catch (error: XlException) {
                Logger.error(error)
                joinStateData.postValue(RestrainedState.Unavailable)
            }
            // Runs after both a successful call and a caught XlException.
            privateRoomId = null
        }
    }

    fun leaveRoomIfDifferent(roomId: String) {
        // Does nothing when no room is loaded or the same room is requested again.
        if (this.roomId != null && this.roomId != roomId) {
            initialized = false
            currentRoomId?.let {
                leaveRoom(it)
            }
            // Cleared synchronously; leaveRoom has already captured the old token for its API
            // call.
            this.privateRoomId = null
        }
    }

    fun selectOnlyRemoteMember(sessionUserId: String) {
        sessionController.selectOnlyRemoteMember(sessionUserId)
    }

    fun loadCredentials(roomId: String, transactionId: String?) {
        // Repeated calls for the loaded room return at once; failures clear roomId so that a retry
        // fetches again.
        if (roomId == this.roomId) {
            return
        }
        this.roomId = roomId
        // After onDestroy the launch below won't run, so Unavailable is set directly; the value
        // setter requires a main-thread caller.
        if (!coroutineScope.isActive) {
            joinStateData.value = RestrainedState.Unavailable
        }
        coroutineScope.launch {
            try {
                roomsApi.getRoomConfiguration(roomId, transactionId).let { response ->
                    val configuration = response.body
                    val roomSettings =
                        if (response.isSuccessful && configuration != null) {
                            Logger.tag(TAG).info("Private Room Id : ${configuration.providerRoomId}")
                            // privateRoomId takes providerUserToken, not providerRoomId.
                            // initializeRenleDor connects with this value.
                            privateRoomId = configuration.providerUserToken
                            VideoRoomMapper().toVideoRoomInfo(configuration).also {
                                currentStep = it.configurationViewData
                            }
                        } else {
                            // Cleared only if no newer loadCredentials call has replaced roomId,
                            // so a stale failure keeps the newer id.
                            if (this@RenleDorService.roomId == roomId) {
                                this@RenleDorService.roomId = null
                            }
                            // Uses the first error code, or EMPTY_STRING when the body has none;
                            // for example, a 403 with no code falls through to Unavailable.
                            val error = response.errorBody?.errors?.firstOrNull()?.code ?: EMPTY_STRING
                            // 403 with ROOM_ACCESS_FORBIDDEN_CODE gives Banned, 403 with any other
                            // code gives the formatter's description, 400 with ROOM_FULL_CODE
                            // gives Ineligible, and everything else gives Unavailable.
                            if (response.status == STATUS_FORBIDDEN && error == ROOM_ACCESS_FORBIDDEN_CODE) {
                                Logger.tag(TAG).info("I am banned from room $roomId")
                                RestrainedState.Banned
                            } else if (response.status == STATUS_FORBIDDEN && error.isNotEmpty()) {
                                Logger.tag(TAG).info("The room $roomId is restrained")
                                joinForbiddenAccessFormatter.toDescription(error)
                            } else if (response.status == STATUS_BAD_REQUEST && error == ROOM_FULL_CODE) {
                                Logger.tag(TAG).info("The room $roomId is full")
                                RestrainedState.Ineligible
                            } else {
                                Logger.tag(TAG).info("An error occurred with room $roomId")
                                RestrainedState.Unavailable
                            }
                        }
                    // postValue is needed because the request runs on defaultDispatcher.
                    joinStateData.postValue(roomSettings)
                }
            } catch (error: XlException) {
                Logger.error(error)
                if (this@RenleDorService.roomId == roomId) {
                    this@RenleDorService.roomId = null
                }
                // Launched on mainDispatcher as a child of this coroutine so that value can be set
                // directly.
                launch(mainDispatcher) {
                    joinStateData.value = RestrainedState.Unavailable
                }
            }
        }
    }

    fun disableUserStream(sessionUserId: String) {
        sessionController.removeUser(sessionUserId)
    }

    fun observeNewMessage(onNewMessage: () -> Unit) {
        // Each call starts another collector; none starts when roomId is null, and a
        // FilteredMessagesException ends the collection after logging.
        coroutineScope.launch {
            roomId?.let {
                try {
                    filteredMessagesRepository.loadMessages(it).collect { newMessage ->
                        withContext(mainDispatcher) {
                            // The callback only signals arrival and receives no message; it runs
                            // on the main thread.
                            onNewMessage()
                        }
                    }
                } catch (filteredMessagesException: FilteredMessagesException) {
                    Logger.tag(TAG).error(filteredMessagesException)
                }
            }
        }
    }

    fun toggleLocalVideo() {
        sessionController.toggleCamera()
    }

    fun setCameraPublishing(value: Boolean) {
        // Ignored until loadCredentials has stored a private room token.
        if (hasPrivateRoom()) {
            sessionController.setCameraPublishing(value)
        }
    }

    fun publishParticipants(value: Boolean) {
        // Sends the ids of remote, unblocked participants, or an empty list when roomState is not
        // Success.
        val ids = getCurrentParticipants()?.filter { !it.isBlocked }?.map { it.userId } ?: emptyList()
        sessionController.setSpeakingUsers(value, ids)
    }

    fun unselectRemoteMember(sessionUserId: String) {
        sessionController.unselectRemoteMember(sessionUserId)
    }

    /**
     * The source receives the service's own state holder, so its updates reach roomState.
     * Resetting initialized makes the next initializeRenleDor fetch with the new source.
     */
    fun initializeInteractor(interactor: (MutableLiveData<ParticipantsState>) -> VideoRoomParticipantsSource) {
        initialized = false
        this.interactor = interactor(roomStateData)
    }

    fun toggleCamera() {
        Logger.tag(TAG).debug("Toggle me camera")
        sessionController.toggleCamera()
    }

    fun toggleMicrophone() {
        Logger.tag(TAG).debug("Toggle me microphone")
        sessionController.toggleMicrophone()
    }

    fun stopRemoteStream(sessionUserId: String) {
        sessionController.removeUser(sessionUserId)
    }

    fun disableAllRemoteVideo() {
        sessionController.disableAllRemoteVideo()
    }

    fun setPublishing(audio: Boolean, video: Boolean) {
        sessionController.setMicAndCamera(audio, video)
    }

    companion object {
        /**
         * Status codes matched together with error codes in loadCredentials.
         */
        const val STATUS_BAD_REQUEST = 400
        const val STATUS_FORBIDDEN = 403

        const val ROOM_ACCESS_FORBIDDEN_CODE = "ROOM_ACCESS_FORBIDDEN"
        const val ROOM_FULL_CODE = "ROOM_FULL"

        /**
         * Fallback used when an error response carries no code, so that no code comparison
         * matches.
         */
        const val EMPTY_STRING = ""

        const val TAG = "VideoRoomService"
    }

    /**
     * Runs during construction, before onCreate, so onCreate can use roomsApi and
     * sessionController.
     */
    init {
        val resolver = ServiceLocator
        val dispatcherProvider = resolver.get(DispatcherProvider::class.java)
        defaultDispatcher = dispatcherProvider.defaultDispatcher()
        mainDispatcher = dispatcherProvider.mainDispatcher()

        // Coroutines launched without a dispatcher run on defaultDispatcher.
        coroutineScope = CoroutineScope(defaultDispatcher)

        // The supplier is invoked here, so the session object comes from this single call.
        sessionController = resolver.get(VideoRoomSupplier::class.java)()
        roomsApi = resolver.get(XlServiceProvider::class.java).create(LiveRoomService::class.java)
        analyticsTracker = resolver.get(LiveStore::class.java)
        val eventBus = resolver.get(EventBus::class.java)
        likeNotificationService = LikeNotificationObserverImpl { eventBus }
        likeNotificationListener = { likeNotification ->
            coroutineScope.launch {
                // senderId is compared as a string, and the like is applied only when the sender
                // is a user in this session.
                if (sessionController.hasUser(likeNotification.details.senderId.toString())) {
                    val details = likeNotification.details
                    sessionController.likeMember(details.senderId.toString())
                }
            }
        }
        likeNotificationService.observe(likeNotificationListener)
    }

}
