/*
 * Runs a one-to-one call session on top of CallSession2. It joins a room through joinConfigRepo,
 * opens a STOMP broker on the room's channel, and relays offers, answers and ICE candidates
 * between that broker and a single PeerSession. Broker callbacks are moved to the main thread
 * through mainThreadDispatcher, while joining, heartbeats and teardown run on the call engine
 * thread. Only one remote participant is tracked, through remoteSessionId and remoteUserId, and
 * every remote media lookup uses the fixed stream key "ARDAMS". Peer and broker callbacks become
 * SessionEvent values passed to eventCallback, and a call change naming this session as answerer
 * tears everything down and joins again with a config built from that change.
 */
package app.call2

import app.broker.BrokerRegistry
import app.broker.ConnectionState
import app.broker.StompClient
import app.call.CallType
import app.call.DelegatingPeerObserver
import app.call.PeerSession
import app.call.RtcConnectionFactory
import app.call.RtcConnectionListener
import app.call.StreamQualityInfo
import app.chat.CallEngineExecutors
import app.eventgateway.RtcApiClient
import app.media.audio.IceConfig
import app.media.audio.VideoSinkProxy
import analytics2.SessionMapper
import analytics2.scheduleTimer
import net.api.errors.ServiceException2
import datastream.RtcDataChannel
import datastream.RtcDataStream
import io.hce.message.models.MessageRevision1AudioChangedContent
import io.hce.message.models.MessageRevision1CallChangedContent
import io.hce.message.models.MessageRevision1Offer
import io.hce.message.models.MessageRevision1VideoChangedContent
import io.hce.rtcengine.BitrateInfo
import io.hce.rtcengine.HceError
import io.hce.rtcengine.JoinOptions
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.UserSession
import io.hce.rtcengine.net.data.ResCallConfigs
import java.net.HttpURLConnection
import java.util.TimerTask
import java.util.function.Consumer
import java.util.function.Function
import logging.Logger
import moderation.ModerationSdkMetadata
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import rtc.PeerConfigSpec
import rtc.StreamManager
import rtc.DataChannel2
import rtc.IceCandidate2
import rtc.MediaStream2
import rtc.RtcFactory

/**
 * Implements RtcConnectionListener so the PeerSession it creates reports SDP, ICE, track, data
 * channel and connection changes back here, and FirstFrameListener so the remote video sink proxy
 * can report its first frame.
 */
class CallSession3(
    id: String,
    joinOptions: JoinOptions,
    webRtcFactory: RtcFactory,
    iceConfigs: List<IceConfig>?,
    mediaStreamRepository: StreamManager,
    sdkApi: RtcApiClient,
    joinConfigRepo: Function<RoomSessionFactory.JoinDto, JoinConfig>,
    eventCallback: Consumer<SessionEvent>,
    audioCapturerEnabled: Boolean,
    callConfigs: ResCallConfigs?
) : CallSession2(
    id,
    webRtcFactory,
    iceConfigs,
    mediaStreamRepository,
    sdkApi,
    joinConfigRepo,
    eventCallback,
    audioCapturerEnabled,
    callConfigs
), RtcConnectionListener, VideoSinkProxy.FirstFrameListener {
    /**
     * Replaced by createBroker on each join and nulled by closeBroker; every send goes through a
     * safe call, so outgoing signaling is dropped while this is null.
     */
    var broker: StompClient? = null

    /**
     * Created only in handleRoomConfig once the broker calls onClosed, and disposed and nulled in
     * releaseResources; remote SDP and candidates that arrive while it is null are dropped.
     */
    private var rtcClient: PeerSession? = null
    /**
     * Applied to the first audio track of each newly added remote stream, and reset to true when
     * rejoinRoom forgets the remote user.
     */
    private var remoteAudioSubscribed = true
    /**
     * An empty string means no remote user is known yet; it blocks later onUserJoined calls and is
     * the match key for sinks, subscriptions and frame requests.
     */
    private var remoteSessionId = ""
    private var remoteUserId: String? = null
    /**
     * Latest broker payloads; hasRemoteStream, getVideoFrame and onFirstFrame read their enabled
     * and muted flags, where a null payload counts as not enabled or not unmuted.
     */
    private var lastVideoChanged: MessageRevision1VideoChangedContent? = null
    private var lastAudioChanged: MessageRevision1AudioChangedContent? = null

    /**
     * Makes handleRoomConfig choose the remote participant at most once per join; joinRoom sets it
     * back to false.
     */
    private var remoteConfigApplied = false

    /**
     * FirstConnectedEvent carries the inverse of this flag, so it is true only the first time
     * onDisconnected runs for this session.
     */
    private var connectedOnce = false
    private val callType: RoomType = RoomType.CALL

    /**
     * The data channels get their rate limiters before dataStreamWrapper receives them, together
     * with isRemoteUserExist as its lookup for valid targets.
     */
    init {
        messageDataChannel = RtcDataChannel().apply {
            initRateLimiter()
        }
        serviceDataChannel = RtcDataChannel().apply {
            initRateLimiter()
        }
        dataStreamWrapper = RtcDataStream(
            null,
            null,
            ::isRemoteUserExist,
            messageDataChannel,
            serviceDataChannel
        )

        // JOINING is set before joinRoom because the posted join block gives up only on LEAVE;
        // joinRoom returns at once, so the join finishes after init.
        state = JoinState.JOINING
        joinRoom()

        // With a local audio buffer, it is sized and kept paused until a remote user becomes known
        // while shouldSendUplinkAudio is set.
        if (joinOptions.localAudioBufferEnabled) {
            dataChannelSender.setBufferDuration(joinOptions.localAudioBufferDuration)
            dataChannelSender.pauseBuffer()
        }
    }

    /**
     * Each run moves onto the call engine thread and sends a heartbeat for the current join; it
     * does nothing once joinConfig or its sessionId is null, as after leave.
     */
    private inner class HeartbeatTask : TimerTask() {
        override fun run() {
            CallEngineExecutors.runOnCallEngineThread {
                val sessionId = joinConfig?.sessionId ?: return@runOnCallEngineThread
                Logger.i("heartbeat id : ${id}, sessionId : $sessionId")
                try {
                    sdkApi.sendHeartbeat(id, sessionId)
                } catch (e: ServiceException2) {
                    Logger.e(e.message)
                    when (e.code) {
                        HttpURLConnection.HTTP_NOT_FOUND -> {
                            if (e.errorCode == "INVALID_ROOM") {
                                eventCallback.accept(
                                    SessionEvent.LeftEvent(
                                        SessionListener.LeaveReason.ROOM_DESTROYED
                                    )
                                )
                            } else {
                                eventCallback.accept(SessionEvent.HeartbeatFailedEvent())
                            }
                        }

                        in 400..499 -> {
                            eventCallback.accept(SessionEvent.HeartbeatFailedEvent())
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the config it was created with, so handleRoomConfig works on that join's config even
     * if joinConfig is replaced later.
     */
    private inner class BrokerEventListener(
        private val config: JoinConfig
    ) : StompClient.WebRtcListener {
        /**
         * Broker signal that triggers peer creation and the choice of remote participant; the work
         * is moved to the call engine thread.
         */
        override fun onClosed() {
            Logger.d("STOMP onSubscribe")
            CallEngineExecutors.runOnCallEngineThread {
                handleRoomConfig(config)
            }
        }

        override fun onCallDestroyed() {
            mainThreadDispatcher {
                Logger.d("STOMP onCallDestroyed")
                eventCallback.accept(
                    SessionEvent.LeftEvent(
                        SessionListener.LeaveReason.ROOM_DESTROYED
                    )
                )
            }
        }

        /**
         * The first remote user wins: later joins are ignored until rejoinRoom clears
         * remoteSessionId.
         */
        override fun onUserJoined(user: StompClient.CallListener.User) {
            mainThreadDispatcher {
                Logger.d("STOMP onJoined : $user")
                if (!remoteSessionId.isEmpty()) {
                    return@mainThreadDispatcher
                }

                remoteSessionId = user.sessionId
                remoteUserId = user.userId

                eventCallback.accept(
                    SessionEvent.RemoteUserJoinedEvent(
                        SessionMapper.SessionDtoMapper.map(user)
                    )
                )

                // Uplink buffering starts only once a remote user exists and uplink audio is
                // wanted; setVideoEnabled applies the same two conditions.
                if (shouldSendUplinkAudio) {
                    dataChannelSender.startBuffer()
                }
            }
        }

        override fun onCallChanged(callChanged: MessageRevision1CallChangedContent) {
            mainThreadDispatcher {
                Logger.d("STOMP onCallChanged : $callChanged")
                //answerer가 방에 들어왔을 때
                val answererUserSession = callChanged.answererUserSession
                // Acts only when the answerer session is this session. The answerer's id is
                // reported as callerSessionId, and the rejoin then builds the new config from this
                // same payload.
                if (answererUserSession != null && answererUserSession.id == joinConfig?.sessionId) {
                    eventCallback.accept(
                        SessionEvent.AnswererJoinedEvent(
                            callId = callChanged.room.call.id,
                            callerSessionId = answererUserSession.id,
                            roomId = callChanged.room.id
                        )
                    )
                    rejoinRoom(callChanged)
                }
            }
        }

        override fun onAudioChanged(audioChanged: MessageRevision1AudioChangedContent) {
            mainThreadDispatcher {
                Logger.d("STOMP onAudioChanged : $audioChanged")
                // Stored even when muted or sessionId is null, so hasRemoteStream sees the latest
                // state even when no event is sent.
                lastAudioChanged = audioChanged
                val muted = audioChanged.muted
                val sessionId = audioChanged.sessionId
                if (muted != null && sessionId != null) {
                    eventCallback.accept(
                        SessionEvent.RemoteAudioEvent(
                            audioEnabled = !muted,
                            sessionId = sessionId
                        )
                    )
                }
            }
        }

        override fun onVideoChanged(videoChanged: MessageRevision1VideoChangedContent) {
            mainThreadDispatcher {
                Logger.d("STOMP onVideoChanged : $videoChanged")
                lastVideoChanged = videoChanged
                val enabled = videoChanged.enabled
                if (enabled != null) {
                    // The stream's video flag is set before the event, and a disabled video also
                    // detaches the sink, so getVideoFrame then fails instead of returning a stale
                    // frame.
                    mediaStreamRepository.setStreamVideoEnabled("ARDAMS", enabled)
                    val sessionId = videoChanged.sessionId
                    if (sessionId != null) {
                        eventCallback.accept(
                            SessionEvent.RemoteVideoEvent(
                                videoEnabled = enabled,
                                sessionId = sessionId
                            )
                        )
                    }
                    if (!enabled) {
                        iceManager.detachVideoSink("ARDAMS")
                    }
                }
            }
        }

        override fun onCandidate(candidateId: String, label: Int, sdp: String) {
            mainThreadDispatcher {
                Logger.d("STOMP onCandidate candidateId: $candidateId, label: $label, sdp: $sdp")
                // Dropped when no peer client exists yet, for example before onClosed or during a
                // rejoin.
                rtcClient?.addIceCandidate(candidateId, label, sdp)
            }
        }

        override fun onOffer(sdp: String) {
            mainThreadDispatcher {
                Logger.d("STOMP onOffer : $sdp")
                rtcClient?.handleRemoteOffer(sdp)
            }
        }

        override fun onAnswer(sdp: String) {
            mainThreadDispatcher {
                Logger.d("STOMP onAnswer : $sdp")
                rtcClient?.handleRemoteAnswer(sdp)
            }
        }
    }

    private fun closeBroker() {
        broker?.dispose()
        broker = null
    }

    /**
     * LEAVE is set first so that queued join blocks and rejoinRoom stop. Clearing joinConfig makes
     * later heartbeat runs skip, and the peer and broker are disposed later on the call engine
     * thread.
     */
    override fun leave(reason: SessionListener.LeaveReason, description: String?) {
        state = JoinState.LEAVE
        releaseResources()
        messageDataChannel.close2()
        serviceDataChannel.close2()
        joinConfig = null
        statsTimer?.cancel()
        eventCallback.accept(
            SessionEvent.LocalUserLeftEvent(reason)
        )
        dataChannelSender.stopBuffer()
    }

    //1:1에서는 사용 안함
    override fun setRemoteAudioSubscription(yes: Boolean?, batch: Boolean?) {
        // Always throws a plain Exception; remote audio on this session is driven through
        // updateUserSubscriptions instead.
        throw Exception("Not supported function")
    }

    //1:1에서는 사용 안함
    override fun setRemoteVideoSubscription(yes: Boolean?, batch: Boolean?) {
        throw Exception("Not supported function")
    }

    private fun rejoinRoom(callChanged: MessageRevision1CallChangedContent) {
        // The known remote user is reported as having left even when the session is already
        // leaving; only after that does a LEAVE state stop the rejoin.
        if (remoteSessionId.isNotEmpty()) {
            eventCallback.accept(
                SessionEvent.RemoteUserLeftEvent(remoteSessionId, SessionListener.LeaveReason.LEAVE)
            )
            remoteSessionId = ""
            remoteUserId = null
            remoteAudioSubscribed = true
        }
        if (state == JoinState.LEAVE) {
            return
        }
        // Uplink buffering pauses until a new remote user appears. Both channels are closed and
        // get fresh rate limiters so they can be bound again when the new peer opens its data
        // channels.
        dataChannelSender.pauseBuffer()
        eventCallback.accept(SessionEvent.RejoiningEvent)
        state = JoinState.REJOINING
        releaseResources()
        messageDataChannel.close2()
        serviceDataChannel.close2()
        messageDataChannel.initRateLimiter()
        serviceDataChannel.initRateLimiter()
        // releaseResources and this join are posted to the call engine thread in that order, and
        // the new config comes from buildRoomConfig instead of joinConfigRepo.
        joinRoom(callChanged)
    }

    /**
     * The stored iceServers are also used by the next createPeerConnection, not only by the
     * current client.
     */
    override fun updateIceConfigs(config: List<IceConfig>) {
        iceServers = webRtcFactory.createIceServers(config)
        rtcClient?.updateIceServers(iceServers)
    }

    /**
     * On CONNECTED it calls startMedia and restarts the heartbeat; on DISCONNECTED it only stops
     * the heartbeat; other states are ignored.
     */
    override fun onBrokerState(name: String, brokerState: ConnectionState) {
        if (brokerState == ConnectionState.CONNECTED) {
            startMedia()
            statsTimer?.cancel()
            statsTimer = HeartbeatTask()
            statsTimer!!.scheduleTimer(0, 25000L)
        } else if (brokerState == ConnectionState.DISCONNECTED) {
            statsTimer?.cancel()
        }
    }

    /**
     * Keeps the current config's other fields and takes channel, call id and participants from the
     * change, with the answerer's session and user ids becoming this session's. shouldCreateOffer
     * falls back to false, participant names are empty, and a user session without createdAt
     * throws a NullPointerException.
     */
    private fun buildRoomConfig(
        callChanged: MessageRevision1CallChangedContent,
        roomConfig: JoinConfig
    ): JoinConfig {
        return roomConfig.copy(
            brokerChannel = callChanged.room.call.channel,
            sessionId = callChanged.answererUserSession?.id,
            shouldCreateOffer = callChanged.answererUserSession?.shouldCreateOffer ?: false,
            userId = callChanged.answererUserSession?.userId,
            callId = callChanged.room.call.id,
            participants = callChanged.room.userSessions.map { usersession ->
                JoinConfig.Participant(
                    type = usersession.type,
                    sessionId = usersession.id,
                    displayName = "",
                    userId = usersession.userId,
                    createdAt = usersession.createdAt!!,
                    profileImgPath = null,
                    encryptKey = null,
                )
            }
        )
    }

    /**
     * Only logs; bitrate reports play no part in the quality events, which come from
     * onInfosReceived.
     */
    override fun onBitrateUpdate(bitrateInfos: List<BitrateInfo>) {
        Logger.i("setBitrateInfo")
    }

    /**
     * Ignored for any other session. The sink is registered with this session as first-frame
     * listener, and the proxy is attached to the stream now only if the stream already exists;
     * otherwise onRemoteTrackAdded attaches it to the track when it arrives.
     */
    override fun attachRemoteSink(remoteSink: VideoSink, userSessionId: String) {
        if (userSessionId == remoteSessionId) {
            iceManager.addVideoSink(
                "ARDAMS",
                remoteSink,
                this
            )
            if (mediaStreamRepository.isKnownStream("ARDAMS")) {
                iceManager.getVideoSinkProxy("ARDAMS")
                    ?.let {
                        mediaStreamRepository.addSink("ARDAMS", it)
                    }
            }
        }
    }

    override fun setVideoEnabled(enabled: Boolean) {
        // Controls local audio sending and uplink buffering. The flag is kept even when the peer
        // is absent or not connected, so onDisconnected can apply it later.
        shouldSendUplinkAudio = enabled
        val client = rtcClient ?: return
        if (!client.isConnected()) {
            return
        }
        if (enabled) {
            rtcClient?.addAudioTrack(
                mediaStreamRepository.getAudioTrack(),
                mediaStreamRepository.getLocalStreamId()
            )
            if (remoteSessionId.isNotEmpty()) {
                dataChannelSender.startBuffer()
            }
        } else {
            rtcClient?.stopAudioSending()
            dataChannelSender.pauseBuffer()
        }
    }

    override fun updateUserSubscriptions(subscribe: Boolean, userSessionIds: List<String>) {
        // Only the first id is compared, and first() throws NoSuchElementException on an empty
        // list; the flag is also kept for streams that arrive later.
        if (userSessionIds.first() == remoteSessionId) {
            mediaStreamRepository.setStreamAudioEnabled("ARDAMS", subscribe)
            remoteAudioSubscribed = subscribe
        }
    }

    /**
     * Config source: a first join sends JoinDto(id), a repeat join sends the previous callId and
     * sessionId, and a rejoin builds from the call change, which requires a non-null joinConfig.
     */
    fun joinRoom(callChanged: MessageRevision1CallChangedContent? = null) {
        CallEngineExecutors.runOnCallEngineThread {
            if (state == JoinState.LEAVE) {
                return@runOnCallEngineThread
            }
            val currentConfig = if (callChanged == null) {
                val dto = if (joinConfig == null) {
                    RoomSessionFactory.JoinDto(id)
                } else {
                    val callId = joinConfig!!.callId
                    val sessionId = joinConfig!!.sessionId
                    RoomSessionFactory.JoinDto(id, callId, sessionId)
                }
                joinConfigRepo.apply(dto)
            } else {
                buildRoomConfig(callChanged, joinConfig!!)
            }
            // LocalUserJoinedEvent fires only when the session id changes and both ids are
            // present. For example, a first join returning session s1 fires it, but a repeat join
            // that returns s1 again does not.
            if (joinConfig?.sessionId != currentConfig.sessionId) {
                if (currentConfig.sessionId != null && currentConfig.userId != null) {
                    eventCallback.accept(
                        SessionEvent.LocalUserJoinedEvent(
                            sessionId = currentConfig.sessionId,
                            userId = currentConfig.userId!!
                        )

                    )
                }
            }
            joinConfig = currentConfig
            // Reset so the new broker's onClosed chooses the remote participant again.
            remoteConfigApplied = false

            createBroker(currentConfig)
            statsTimer?.cancel()
            statsTimer = HeartbeatTask()
            statsTimer!!.scheduleTimer(0, 25000L)

            // JOINED is set even when createBroker made no broker because the config had no
            // sessionId.
            state = JoinState.JOINED
        }
    }

    override fun getVideoFrame(sessionId: String): VideoFrame {
        // Checks in order: matching session, an existing proxy, a subscribed proxy, video enabled
        // on the stream and not disabled by the last broker message (a null flag passes), and
        // finally a cached frame.
        if (sessionId != remoteSessionId) {
            throw Exception("no matched with sessionId")
        }

        val videoProxy = iceManager.getVideoSinkProxy("ARDAMS")
            ?: throw Exception("no matched with sessionId")
        if (!videoProxy.subscribed) {
            throw Exception("remote video has already been disabled")
        }

        if (!mediaStreamRepository.isStreamVideoEnabled("ARDAMS") || lastVideoChanged?.enabled == false) {
            throw Exception("remote video has already been disabled")
        }

        return videoProxy.lastFrame ?: throw Exception("remote video is unavailable")
    }

    private fun logPeerState(connectionState: PeerConfigSpec.PeerConnectionState) {
        // The offer or answer label depends only on shouldCreateOffer in the current config; a
        // null config logs as answer.
        val signalingType = if (joinConfig?.shouldCreateOffer == true) {
            SignalingType.P2P_OFFER
        } else {
            SignalingType.P2P_ANSWER
        }
        Logger.d(
            "peerConnection $signalingType state : $connectionState, id : ${id}, " +
                    "sessionId: ${joinConfig?.sessionId}"
        )
    }

    override fun close() {
        Logger.i("clearLocalAudioTrack")
        // Sends a muted state (true) over the broker and nothing else; no resources are released
        // here.
        broker?.sendAudioChanged(true)
    }

    private fun createPeerConnection(roomConfig: JoinConfig) {
        val observer = DelegatingPeerObserver()
        // A null peer connection throws a Throwable, not an Exception. The same observer goes to
        // the factory and the client, and the local stream carries video only when audioOnly is
        // false.
        val peerConnection = webRtcFactory.createPeerConnection(iceServers, observer)
            ?: throw Throwable("PeerConnection create failed")
        rtcClient = RtcConnectionFactory.create(
            CallType.CALL,
            peerConnection,
            roomConfig.shouldCreateOffer,
            mediaStreamRepository.createLocalStream(!roomConfig.audioOnly, shouldSendUplinkAudio),
            this,
            observer,
            callConfigs
        )
    }

    private fun handleRoomConfig(config: JoinConfig) {
        // The client is created before the applied check, so a new broker after releaseResources
        // recreates it even though the remote participant is not chosen twice.
        if (rtcClient == null) {
            createPeerConnection(config)
        }
        if (remoteConfigApplied) {
            return
        }
        if (config.sessionId == null) {
            return
        }

        // Skipped when onUserJoined has already set the remote user; with no other participant in
        // the list, no remote user is set.
        if (remoteSessionId.isEmpty()) {
            // the remote participant is the first one that is not this session
            config.participants.find { it.sessionId != config.sessionId }?.let {
                remoteSessionId = it.sessionId
                remoteUserId = it.userId
                eventCallback.accept(
                    SessionEvent.RemoteUserJoinedEvent(
                        UserSession(
                            sessionId = it.sessionId,
                            userId = it.userId,
                            createdAt = it.createdAt
                        )
                    )
                )
                if (shouldSendUplinkAudio) {
                    dataChannelSender.startBuffer()
                }
            }
        }

        remoteConfigApplied = true
    }

    override fun setUserSubscriptions(subscribe: Boolean, userSessionIds: List<String>) {
        // Same rule as updateUserSubscriptions: only the first id is compared, and an empty list
        // throws.
        if (userSessionIds.first() == remoteSessionId) {
            iceManager.setSubscribed(subscribe, "ARDAMS")
        }
    }

    private fun createBroker(config: JoinConfig) {
        // No broker is created without a sessionId, which leaves all signaling sends as no-ops.
        config.sessionId?.let {
            broker = StompClient(
                topic = config.brokerChannel,
                sessionId = it,
                callType = callType,
                listener = BrokerEventListener(config),
            )
        }
    }

    override fun getRemoteTrack(targetSessionId: String): ModerationSdkMetadata {
        // The metadata takes the session id, then the config's userId, then its sessionId, then
        // the remote user id, in that order. Missing config fields throw IllegalStateException,
        // and an unknown remote user throws NoSuchElementException.
        val roomId = joinConfig?.userId
            ?: throw IllegalStateException()
        val userId = joinConfig?.sessionId
            ?: throw IllegalStateException()
        val remoteUserId = this.remoteUserId
            ?: throw NoSuchElementException()
        return ModerationSdkMetadata(id, roomId, userId, remoteUserId, targetSessionId)
    }

    override fun disconnect() {
        Logger.i("clearLocalVideoTrack")
    }

    /**
     * Timers created by the base class therefore also run heartbeats.
     */
    override fun createStatsTimer(): TimerTask = HeartbeatTask()

    override fun hasRemoteStream(userSessionId: String): Boolean {
        // The argument is ignored. Video calls check the last video flag, and audio-only calls, or
        // no config, check that the last audio message was unmuted.
        return if (joinConfig?.audioOnly == false) {
            lastVideoChanged?.enabled == true
        } else {
            lastAudioChanged?.muted == false
        }
    }

    override fun onFirstFrame(msId: String) {
        // Ignored after leave, or unless the broker last reported video as enabled, so a frame
        // left over after video is disabled raises no event.
        if (state == JoinState.LEAVE) {
            return
        }
        if (lastVideoChanged?.enabled != true) {
            return
        }

        iceManager.getVideoSinkProxy(msId)?.gotFirstFrame = true
        eventCallback.accept(
            SessionEvent.RemoteFirstFrameEvent(remoteSessionId)
        )
    }

    override fun onConnectionReady(type: CallType) {
        // Reports a reconnecting state to listeners and the data stream; the peer state is logged
        // as CONNECTING.
        eventCallback.accept(SessionEvent.ReconnectingEvent)
        dataStreamWrapper.updateConnectionState(CallState.RECONNECTING)
        logPeerState(PeerConfigSpec.PeerConnectionState.CONNECTING)
    }

    override fun isUserConnected(userSessionId: String): Boolean {
        // True only for the remote session while audio on the "ARDAMS" stream is enabled, which
        // updateUserSubscriptions switches.
        return userSessionId == remoteSessionId &&
                mediaStreamRepository.isStreamAudioEnabled("ARDAMS")
    }

    override fun onRemoteTrackAdded(
        type: CallType,
        msId: String,
        stream: MediaStream2,
        trackKind: String
    ) {
        Logger.i("onAddedRemoteStream : $msId, trackKind : $trackKind")

        if (trackKind == "video") {
            // The proxy is taken off the stored stream and attached straight to the new first
            // video track, so it is not fed twice.
            iceManager.getVideoSinkProxy(msId)?.let {
                mediaStreamRepository.removeSink(msId, it)
                val videoTrack = stream.getVideoTracks().getOrNull(0)
                videoTrack?.addSink(it)
            }
        } else {
            val audioTrack = stream.getAudioTracks().getOrNull(0)
            // New remote audio follows the current subscription choice.
            audioTrack?.setEnabled(remoteAudioSubscribed)
        }

        // Registered in every case, which lets attachRemoteSink later see the stream as known.
        mediaStreamRepository.addStream(msId, stream)
    }

    override fun onRemoteStreamRemoved(type: CallType, msId: String) {
        Logger.i("onRemovedRemoteStream : $msId")
        mediaStreamRepository.removeStream(msId)
    }

    override fun isRemoteUserExist(sessionId: String): Boolean {
        // Used by dataStreamWrapper to accept only the single remote session.
        return sessionId == remoteSessionId
    }

    override fun onLocalIceCandidate(type: CallType, candidate: IceCandidate2) {
        Logger.i("onIceCandidate : ${candidate.sdp}")
        // Must run on the call engine thread; the candidate goes out with its mid and line index,
        // and is dropped when there is no broker.
        CallEngineExecutors.assertCallEngineThread()
        broker?.sendIceCandidate(
            candidateId = candidate.sdpMid,
            label = candidate.sdpMLineIndex,
            sdp = candidate.sdp
        )
    }

    override fun removeUser(userSessionId: String) {
        if (userSessionId == remoteSessionId) {
            // The proxy is read before removal so it can still be detached from the stream.
            val videoProxy = iceManager.getVideoSinkProxy("ARDAMS")
            iceManager.removeVideoSink("ARDAMS")
            if (mediaStreamRepository.isKnownStream("ARDAMS") && videoProxy != null) {
                mediaStreamRepository.removeSink("ARDAMS", videoProxy)
            }
        }
    }

    override fun onLocalSdpCreated(
        type: CallType,
        sdpType: String,
        localSdp: String
    ) {
        CallEngineExecutors.assertCallEngineThread()

        // Any SDP type other than offer is sent as an answer.
        if (sdpType == MessageRevision1Offer.Type.offer.value) {
            broker?.sendOffer(localSdp)
        } else {
            broker?.sendAnswer(localSdp)
        }
    }

    override fun onDataChannelOpened(type: CallType, dataChannel: DataChannel2) {
        Logger.d("$type onDataChannel label ${dataChannel.label}")

        // Only the message and service labels are bound; other channels are ignored.
        when (dataChannel.label) {
            "message" -> messageDataChannel.setChannel(
                type,
                dataChannel
            )

            "service" -> serviceDataChannel.setChannel(type, dataChannel)
        }
    }

    override fun onConnecting(type: CallType) {
        // Reports a disconnected state, and calls startMedia only while the registry shows the
        // call_stomp_broker connected.
        eventCallback.accept(SessionEvent.DisconnectedEvent)
        dataStreamWrapper.updateConnectionState(CallState.DISCONNECTED)
        if (BrokerRegistry.isConnected("call_stomp_broker")) {
            startMedia()
        }
        logPeerState(PeerConfigSpec.PeerConnectionState.DISCONNECTED)
    }

    override fun onConnected(type: CallType) {
        eventCallback.accept(SessionEvent.ConnectingEvent)
        dataStreamWrapper.updateConnectionState(CallState.CONNECTING)
        logPeerState(PeerConfigSpec.PeerConnectionState.CONNECTING)
    }

    override fun onError(type: CallType, e: Exception) {
        // Reports the error and then a LeftEvent with the default reason; no teardown happens
        // here.
        eventCallback.accept(
            SessionEvent.SessionErrorEvent(e, HceError.Code.PEER_CONNECTION_ERROR)
        )
        eventCallback.accept(SessionEvent.LeftEvent())
    }

    override fun onDisconnected(type: CallType) {
        // The muted flag is the inverse of the local audio track's enabled flag.
        broker?.sendAudioChanged(!mediaStreamRepository.getAudioTrack().isEnabled)
        eventCallback.accept(SessionEvent.ConnectedEvent)
        dataStreamWrapper.updateConnectionState(CallState.CONNECTED)
        eventCallback.accept(SessionEvent.FirstConnectedEvent(!connectedOnce))
        connectedOnce = true

        // Brings sending in line with shouldSendUplinkAudio. For example, if it is false while
        // audio is being sent, setVideoEnabled(false) stops it; if it is true and nothing is sent,
        // audio is added.
        val client = rtcClient
        if (shouldSendUplinkAudio && client != null && !client.getAudioSending()) {
            setVideoEnabled(true)
        } else if (!shouldSendUplinkAudio) {
            if (rtcClient?.getAudioSending() == true)
                setVideoEnabled(false)
        }

        logPeerState(PeerConfigSpec.PeerConnectionState.CONNECTED)
    }

    override fun onReconnecting(type: CallType) {
        val client = rtcClient
        // Without a connected broker, a client, or a recoverable client, this ends the session:
        // LEAVE, teardown and FailedEvent. Otherwise it calls startMedia and clears the client's
        // connected mark.
        if (!BrokerRegistry.isConnected("call_stomp_broker") || client == null || !client.canRecover()) {
            state = JoinState.LEAVE
            releaseResources()
            messageDataChannel.close2()
            serviceDataChannel.close2()
            eventCallback.accept(SessionEvent.FailedEvent)
            dataStreamWrapper.updateConnectionState(CallState.FAILED)
        } else {
            startMedia()
            rtcClient?.setHasConnected(false)
        }

        logPeerState(PeerConfigSpec.PeerConnectionState.FAILED)
    }

    override fun startMedia() {
        // Delegates to closePeerAsync on the current client and does nothing without one; it is
        // called on broker connect, onConnecting and a recoverable onReconnecting.
        rtcClient?.closePeerAsync()
    }

    override fun stopMedia() {
        Logger.i("setLocalAudioTrack")
        // Sends an unmuted state (false) over the broker.
        broker?.sendAudioChanged(false)
    }

    override fun resetMedia() {
        Logger.i("setLocalVideoTrack")
    }

    override fun getCallStats(): RoomType = callType

    override fun onInfosReceived(type: CallType, infos: List<StreamQualityInfo>) {
        // Only the first outbound and the first inbound entries are used.
        val sendingInfo =
            infos.firstOrNull { it.type == StreamQualityInfo.Direction.OUTBOUND }
        val receivingInfo =
            infos.firstOrNull { it.type == StreamQualityInfo.Direction.INBOUND }

        sendingInfo?.let {
            val quality = getNetworkQuality(it.bitrate, it.packetLossRatio)
            eventCallback.accept(
                SessionEvent.UplinkNetworkQualityEvent(quality)
            )
        }

        // Downlink quality is reported only while hasRemoteStream holds, keyed by the remote
        // session id.
        if (receivingInfo != null && hasRemoteStream(remoteSessionId)) {

            val quality = getNetworkQuality(receivingInfo.bitrate, receivingInfo.packetLossRatio)

            eventCallback.accept(
                SessionEvent.DownlinkNetworkQualityEvent(
                    dl = hashMapOf(remoteSessionId to quality)
                )
            )
        }

        // Always sent, with zero bitrate and loss for any missing direction.
        eventCallback.accept(
            SessionEvent.NetworkStatsEvent(
                sendingBitrate = sendingInfo?.bitrate ?: 0,
                sendingPacketLossRatio = sendingInfo?.packetLossRatio ?: 0.0,
                receivingBitrate = receivingInfo?.bitrate ?: 0,
                receivingPacketLossRatio = receivingInfo?.packetLossRatio ?: 0.0
            )
        )
    }

    /**
     * No-op; ended tracks and applied remote SDP are not acted on.
     */
    override fun onTrackEnded(type: CallType, tId: String, trackKind: String) {
    }

    override fun onRemoteSdpApplied(type: CallType) {
    }

    override fun onReauthRequired() {
        Logger.d("onAuthError")
        // Only forwarded as AuthErrorEvent; the session is not left here.
        eventCallback.accept(SessionEvent.AuthErrorEvent)
    }

    private fun releaseResources() {
        // Posted to the call engine thread, so it runs after the caller returns. Once rtcClient is
        // null, broker SDP and candidates are dropped until handleRoomConfig creates a new client.
        CallEngineExecutors.runOnCallEngineThread {
            mediaStreamRepository.reset()
            iceManager.detachVideoSink("ARDAMS")
            iceManager.clearAll()
            rtcClient?.dispose()
            rtcClient = null
            closeBroker()
        }
    }
}
