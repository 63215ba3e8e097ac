package app.call

import app.capture.CaptureDefaults
import app.chat.CallEngineExecutors
import logging.Logger
import io.hce.message.models.MessageRevision1Answer
import io.hce.message.models.MessageRevision1Offer
import io.hce.rtcengine.net.data.ResCallConfigs
import rtc.AudioTrack2
import rtc.DataChannel2
import rtc.SolraNexViewData
import rtc.IceCandidateErrorEvent2
import rtc.MediaStream2
import rtc.MediaTrack
import rtc.PeerConfigSpec
import rtc.SessionDescription2
import rtc.Transceiver

/**
 * [PeerSession] for a single call connection. Handles the offer/answer exchange, ICE restarts
 * on renegotiation and polite/impolite handling of colliding remote offers.
 */
class CallConnection(
    type: CallType,
    pc: PeerConfigSpec,
    private val shouldCreateOffer: Boolean,
    localMediaStream: MediaStream2,
    connectionListener: RtcConnectionListener,
    observer: DelegatingPeerObserver,
    callConfigs: ResCallConfigs?,
) : PeerSession(type, pc, connectionListener, callConfigs) {

    /**
     * True from the moment an ICE-restart offer is requested until its local description is set or
     * creating or setting it fails. While it is true, a colliding remote offer on the polite side
     * is parked in pendingOfferSdp instead of applied, and restartIceNow refuses to start another
     * restart.
     */
    private var restartInProgress = false

    /**
     * Holds at most one colliding remote offer that arrived during a restart, and a later one
     * overwrites an earlier one. It is applied once the restart offer settles: through
     * rollbackAndApplyOffer on success, or through onRemoteOffer on failure.
     */
    private var pendingOfferSdp: String? = null

    /**
     * Used only by the first-connection exchange. It creates the initial offer or answer and also
     * receives the set-description callbacks for it, which onSetSuccess tells apart.
     */
    private lateinit var localSdpObserver: LocalSdpObserver

    init {
        CallEngineExecutors.assertCallEngineThread()
        // The delegate is installed before any track or offer work, so events raised during setup
        // reach ConnectionObserver.
        observer.setDelegate(ConnectionObserver())
        localSdpObserver = LocalSdpObserver()
        val mediaStreamIds = listOf(localMediaStream.getId())
        val audioTrack = localMediaStream.getAudioTracks().getOrNull(0)
        // Without a local audio track, a receive-only audio transceiver still lets remote audio
        // arrive. audioSending stays false, so stopAudioSending has nothing to remove.
        if (audioTrack == null) {
            peerConnection?.addTransceiverForType(
                MediaTrack.MediaType.MEDIA_TYPE_AUDIO,
                Transceiver.Init(Transceiver.Direction.RECV_ONLY, mediaStreamIds)
            )
        } else {
            audioSending = true
            audioSender = peerConnection?.addTrackWithStreams(audioTrack, mediaStreamIds)
        }
        // Only the first video track is attached; with no video track nothing is added for video.
        val videoTrack = localMediaStream.getVideoTracks().getOrNull(0)
        if (videoTrack != null) {
            peerConnection?.addTrackWithStreams(videoTrack, mediaStreamIds)
        }
        // The min and max bitrates of an encoding whose rid is "m" are applied; if several match,
        // the last one wins. Otherwise, or with no configs, setMaxBitrate sets the limits instead.
        if (callConfigs != null) {
            var applyMediumConfig = false
            for (encoding in callConfigs.simulcastEncodings) {
                if (encoding.rid == "m") {
                    peerConnection?.setBitrate(encoding.bitrateBps.min, null, encoding.bitrateBps.max)
                    applyMediumConfig = true
                }
            }
            if (!applyMediumConfig) {
                setMaxBitrate()
            }
        } else {
            setMaxBitrate()
        }
        // Runs last so the offer covers every track and transceiver added above.
        createOfferIfNeeded()
    }

    override fun dispose() {
        // Afterwards peerConnection is null, so every later ?. call in this class does nothing.
        CallEngineExecutors.runOnCallEngineThread {
            statsTimer?.cancel()
            peerConnection?.dispose()
            peerConnection = null
        }
    }

    override fun configure(config: PeerConfigSpec.RtcConfigSpec) {
        peerConnection?.setConfiguration(config)
        // An ICE restart follows the new configuration only while authError is set, which
        // ConnectionObserver does on a 401 candidate error.
        if (authError.get()) {
            peerConnection?.restartIce()
        }
    }

    override fun handleRemoteOffer(offerSdp: String) {
        CallEngineExecutors.runOnCallEngineThread {
            Logger.log("setRemoteOffer. firstConnection : $firstConnection, shouldCreateOffer $shouldCreateOffer")
            // During the first connection, an offer goes to onRemoteOffer only when this side is
            // the offerer and signaling is stable. Every other first-connection offer is applied
            // through setRemoteDescription, which also creates the answer. After the first
            // connection, every offer follows onRemoteOffer's collision rules.
            if (firstConnection) {
                if (shouldCreateOffer && peerConnection?.getSignalingState() == PeerConfigSpec.SignalingState.STABLE) {
                    onRemoteOffer(offerSdp)
                } else {
                    val sessionDescription =
                        SessionDescription2(SessionDescription2.Type2.OFFER, offerSdp)
                    setRemoteDescription(sessionDescription)
                }
            } else {
                onRemoteOffer(offerSdp)
            }
        }
    }

    override fun handleRemoteAnswer(answerSdp: String) {
        CallEngineExecutors.runOnCallEngineThread {
            val sessionDescription = SessionDescription2(SessionDescription2.Type2.ANSWER, answerSdp)
            // After the first connection, the answer to a restart offer uses one-off callbacks
            // that clear authError and flush queued ICE candidates. The first answer goes through
            // localSdpObserver, whose onSetSuccess does the flushing.
            if (!firstConnection) {
                peerConnection?.setRemoteDescription(
                    SdpCallbacks(setSuccess = {
                        Logger.log("Remote Answer SDP set successfully")
                        if (authError.get()) {
                            authError.set(false)
                        }
                        CallEngineExecutors.runOnCallEngineThread {
                            addPendingIceCandidates()
                        }
                    }),
                    sessionDescription
                )
            } else {
                setRemoteDescription(sessionDescription)
            }
        }
    }

    override fun stopAudioSending() {
        // The sender is removed only while audio is being sent, so repeated calls do nothing.
        if (audioSending) {
            audioSending = false
            // audioSender is set whenever audioSending becomes true. It can still be null if
            // peerConnection was null at that time.
            peerConnection?.removeSender(audioSender!!)
        }
    }

    override fun addAudioTrack(localAudioTrack: AudioTrack2, localMediaStreamId: String) {
        audioSending = true
        audioSender = peerConnection?.addTrackWithStreams(localAudioTrack, listOf(localMediaStreamId))
        // A restart is requested so the new sender gets negotiated. restartIceNow ignores it until
        // the first connection exists and signaling is stable.
        restartIceNow()
    }

    private fun onRemoteOffer(offerSdp: String) {
        CallEngineExecutors.assertCallEngineThread()
        // When signaling is stable and no restart is pending, there is no collision, so the offer
        // is applied and answered. Otherwise the offerer drops it as the impolite side. The polite
        // side either parks it until the running restart settles or rolls back its own offer.
        // Example: the polite side gets offer A while restartInProgress is true, so A is stored
        // and applied after a rollback once the restart offer is set.
        when {
            !restartInProgress && peerConnection?.getSignalingState() == PeerConfigSpec.SignalingState.STABLE -> setRemoteOfferAndAnswer(
                offerSdp
            )
            shouldCreateOffer -> Logger.log("Ignore Remote Offer on Collision - impolite")
            else -> {
                // On the polite path authError is cleared whether the offer is parked or applied,
                // so a later configure no longer restarts ICE.
                if (authError.get()) {
                    authError.set(false)
                }

                if (restartInProgress) {
                    Logger.log("Delay Set Remote Offer on Collision - polite")
                    pendingOfferSdp = offerSdp
                } else {
                    Logger.log("Set Remote Offer on Collision - polite")
                    rollbackAndApplyOffer(offerSdp)
                }
            }
        }
    }

    private fun rollbackAndApplyOffer(sdp: String) {
        CallEngineExecutors.assertCallEngineThread()
        Logger.log("set Rollback Local Offer on collision")
        // The rollback returns signaling to stable so the remote offer can be set. The rollback
        // and the remote description are issued back-to-back, without waiting for the rollback
        // callback.
        peerConnection?.setLocalDescription(
            SdpCallbacks(),
            SessionDescription2(SessionDescription2.Type2.ROLLBACK, "")
        )
        setRemoteOfferAndAnswer(sdp)
    }

    private fun setRemoteOfferAndAnswer(sdp: String) {
        CallEngineExecutors.assertCallEngineThread()
        val sessionDescription = SessionDescription2(SessionDescription2.Type2.OFFER, sdp)
        Logger.log("setRemoteDescription type: ${sessionDescription.type.value}")
        peerConnection?.setRemoteDescription(SdpCallbacks(), sessionDescription)
        Logger.log("create Local Answer")
        // The answer is created right after the remote description is issued, without waiting for
        // its callback. buildAnswerObserver then sets the answer locally and reports it.
        peerConnection?.createAnswer(buildAnswerObserver(), mediaConfig)
    }

    private fun setRemoteDescription(sessionDescription: SessionDescription2) {
        CallEngineExecutors.assertCallEngineThread()
        Logger.log("setRemoteDescription type: ${sessionDescription.type.value}")
        // Both the remote description and, for an offer, the answer go through localSdpObserver,
        // so onSetSuccess reports each stage.
        peerConnection?.setRemoteDescription(localSdpObserver, sessionDescription)
        if (sessionDescription.type == SessionDescription2.Type2.OFFER) {
            Logger.log("createAnswer")
            peerConnection?.createAnswer(localSdpObserver, mediaConfig)
        }
    }

    private inner class LocalSdpObserver : SdpObserver() {
        override fun onCreateSuccess(sdp: SessionDescription2) {
            // A non-empty sessionId marks a local description as already produced, so only the
            // first created offer or answer is kept and set. sessionId holds the full SDP text
            // that is later passed to the listener.
            if (sessionId.isNotEmpty()) {
                Logger.log("Already has sdp")
                return
            }
            Logger.log("${sdp.type.value} SDP: ${sdp.description}")
            sessionId = sdp.description
            CallEngineExecutors.runOnCallEngineThread {
                Logger.log("setLocalDescription type: ${sdp.type.value}")
                peerConnection?.setLocalDescription(this, sdp)
            }
        }

        override fun onSetSuccess() {
            // The presence of local and remote descriptions, read at callback time, tells which
            // set finished. On the offerer, no remote description means its own offer was just set
            // and is reported; otherwise the answer landed and queued candidates are flushed. On
            // the answerer, no local description means the remote offer landed; otherwise its
            // answer was set, reported and candidates flushed.
            val hasLocalDescription = peerConnection?.getLocalDescription() != null
            val hasRemoteDescription = peerConnection?.getRemoteDescription() != null
            CallEngineExecutors.runOnCallEngineThread {
                if (shouldCreateOffer) {
                    if (!hasRemoteDescription) {
                        Logger.log("Local SDP set successfully")
                        listener?.onLocalSdpCreated(
                            type,
                            MessageRevision1Offer.Type.offer.value,
                            sessionId
                        )
                    } else {
                        Logger.log("Remote SDP set successfully")
                        listener?.onRemoteSdpApplied(type)
                        addPendingIceCandidates()
                    }
                } else if (!hasLocalDescription) {
                    Logger.log("Remote SDP set successfully")
                    listener?.onRemoteSdpApplied(type)
                } else {
                    Logger.log("Local SDP set successfully")
                    listener?.onLocalSdpCreated(
                        type,
                        MessageRevision1Answer.Type.answer.value,
                        sessionId
                    )
                    addPendingIceCandidates()
                }
            }
        }
    }

    private fun setMaxBitrate() {
        // The minimum is fixed; the maximum comes from computeMaxVideoBitrate for the default
        // capture frame rate and resolution.
        val maxMediaBitrate =
            computeMaxVideoBitrate(CaptureDefaults.fps, CaptureDefaults.resolution)
        peerConnection?.setBitrate(100000, null, maxMediaBitrate)
    }

    private fun createOfferIfNeeded() {
        if (shouldCreateOffer) {
            Logger.log("createOffer")
            // Only the offering side creates the data channels, and it does so before the offer so
            // they are part of it.
            createDataChannel()
            peerConnection?.createOffer(localSdpObserver, mediaConfig)
        }
    }

    private inner class ConnectionObserver : PeerObserver() {
        override fun onRenegotiationNeeded() {
            super.onRenegotiationNeeded()
            // Before the first connection, renegotiation is left to the initial exchange;
            // afterwards it becomes an ICE-restart offer.
            if (!firstConnection) {
                restartIceNow()
            }
        }

        override fun onIceCandidateError(event: IceCandidateErrorEvent2) {
            super.onIceCandidateError(event)
            //401 not authenticated
            if (event.errorCode == 401 && !authError.get()) {
                firstConnection = false
                authError.set(true)
                listener?.onReauthRequired()
            }
        }

        override fun onDataChannel(dataChannel: DataChannel2) {
            super.onDataChannel(dataChannel)
            Logger.log("$type onDataChannel label ${dataChannel.getLabel()}")
            listener?.onDataChannelOpened(type, dataChannel)
        }

        override fun onAddTrack(receiver: SolraNexViewData, mediaStreams: Array<out MediaStream2>) {
            super.onAddTrack(receiver, mediaStreams)
            CallEngineExecutors.runOnCallEngineThread {
                // Each stream is reported separately with the fixed label and the receiver track's
                // kind, or an empty kind when the receiver has no track.
                for (stream in mediaStreams) {
                    listener?.onRemoteTrackAdded(type, "ARDAMS", stream, receiver.getTrack()?.getKind() ?: "")
                }
            }
        }
    }

    private fun buildAnswerObserver(): SdpCallbacks {
        // Used for answers outside the first-connection path. Unlike localSdpObserver, it does not
        // check sessionId, so every answer is set and reported.
        return SdpCallbacks(createSuccess = { answerSDP ->
            Logger.log("${answerSDP.type.value} SDP: ${answerSDP.description}")
            CallEngineExecutors.runOnCallEngineThread {
                peerConnection?.setLocalDescription(buildSetLocalAnswerObserver(answerSDP), answerSDP)
            }
        })
    }

    private fun restartIceNow() {
        CallEngineExecutors.runOnCallEngineThread {
            // A restart is refused while the first connection is pending, while signaling is not
            // stable, or while another restart offer is outstanding. Otherwise the restart is
            // marked and a new offer created.
            when {
                firstConnection -> Logger.log("return restart - first connection not established yet")
                peerConnection?.getSignalingState() != PeerConfigSpec.SignalingState.STABLE -> Logger.log("return restart - signaling state is not stable")
                restartInProgress -> Logger.log("return restart - restartOffer in progress")
                else -> {
                    restartInProgress = true
                    Logger.log("create IceRestart Offer")
                    peerConnection?.createOffer(buildOfferObserver(), mediaConfig)
                }
            }
        }
    }

    private fun buildSetLocalAnswerObserver(answerSDP: SessionDescription2): SdpCallbacks {
        // The answer is reported and queued candidates flushed only after setting it succeeds.
        return SdpCallbacks(setSuccess = {
            Logger.log("Local Answer SDP set successfully")
            CallEngineExecutors.runOnCallEngineThread {
                listener?.onLocalSdpCreated(type, answerSDP.type.value, answerSDP.description)
                addPendingIceCandidates()
            }
        })
    }

    private fun buildSetLocalOfferObserver(offerSDP: SessionDescription2): SdpCallbacks {
        // On success the restart is finished, so a parked remote offer is applied with a rollback
        // of the offer just set. On failure, settleRestartOffer clears the flag instead.
        return SdpCallbacks(setSuccess = {
            Logger.log("Local Offer SDP set successfully")
            CallEngineExecutors.runOnCallEngineThread {
                listener?.onLocalSdpCreated(type, offerSDP.type.value, offerSDP.description)
                restartInProgress = false
                if (pendingOfferSdp != null) {
                    rollbackAndApplyOffer(pendingOfferSdp!!)
                    pendingOfferSdp = null
                }
            }
        }, setFailure = {
            settleRestartOffer()
        })
    }

    private fun buildOfferObserver(): SdpCallbacks {
        // A failure to create the offer also settles the restart, so restartInProgress does not
        // stay set.
        return SdpCallbacks(createFailure = {
            settleRestartOffer()
        }, createSuccess = { offerSDP ->
            Logger.log("${offerSDP.type.value} SDP: ${offerSDP.description}")
            CallEngineExecutors.runOnCallEngineThread {
                peerConnection?.setLocalDescription(buildSetLocalOfferObserver(offerSDP), offerSDP)
            }
        })
    }

    private fun settleRestartOffer() {
        CallEngineExecutors.runOnCallEngineThread {
            restartInProgress = false
            // Unlike the success path, a parked offer is routed through onRemoteOffer, which
            // re-checks the signaling state now that restartInProgress is false.
            val parkedOffer = pendingOfferSdp
            if (parkedOffer != null) {
                pendingOfferSdp = null
                onRemoteOffer(parkedOffer)
            }
        }
    }

    private fun createDataChannel() {
        Logger.log("createDataChannel")
        // Both channels share one Init built from the current time in milliseconds converted to
        // Int. Each channel is reported to the listener as soon as it is created.
        val init = DataChannel2.Init(System.currentTimeMillis().toInt())
        peerConnection?.createDataChannel("service", init)?.also { serviceChannel ->
            Logger.log("CallConnection onDataChannel label ${serviceChannel.getLabel()}")
            listener?.onDataChannelOpened(type, serviceChannel)
        }
        peerConnection?.createDataChannel("message", init)?.also { messageChannel ->
            Logger.log("CallConnection onDataChannel label ${messageChannel.getLabel()}")
            listener?.onDataChannelOpened(type, messageChannel)
        }
    }
}
