/*
 * Publishes local media over a send-only peer connection. Construction adds the first audio and
 * first video track, opens a data channel and creates the offer at once. SdpEventObserver carries
 * that offer through setLocalDescription to the listener, and later applies the remote answer
 * given to handleRemoteAnswer. Local ICE candidates found before the answer are buffered in
 * pendingCandidates and flushed when it arrives. A 401 candidate error sets authError and asks for
 * reauth. The next configure call then restarts ICE, and later renegotiation creates a fresh offer
 * through a separate observer.
 */
package app.call

import app.chat.CallEngineExecutors
import logging.Logger
import io.hce.message.models.MessageRevision1Offer
import io.hce.rtcengine.net.data.ResCallConfigs
import java.util.LinkedList
import java.util.UUID
import rtc.DataChannel2
import rtc.IceCandidate2
import rtc.IceCandidateErrorEvent2
import rtc.MediaStream2
import rtc.PeerConfigSpec as PeerConnection
import rtc.SessionDescription2
import rtc.Transceiver

open class GroupPublishConnection constructor(
    type: CallType,
    pc: PeerConnection,
    localMediaStream: MediaStream2,
    connectionListener: RtcConnectionListener,
    observer: DelegatingPeerObserver,
    callConfigs: ResCallConfigs?
) : PeerSession(type, pc, connectionListener, callConfigs) {
    /**
     * Both the add in onIceCandidate and the flush in handleRemoteAnswer run inside
     * runOnCallEngineThread blocks.
     */
    private val pendingCandidates = LinkedList<IceCandidate2>()

    private val sdpObserver: SdpEventObserver

    /**
     * Must run on the call engine thread, which is asserted. The delegate is installed first so
     * that events triggered by the transceivers and data channel below reach PeerEventObserver
     * instead of being dropped.
     */
    init {
        CallEngineExecutors.assertCallEngineThread()
        observer.setDelegate(PeerEventObserver())
        this.sdpObserver = SdpEventObserver()
        val streamIds = listOf(localMediaStream.getId())
        // Only the first audio track is sent. With none, audioSender and audioSending are not set
        // here.
        val audioTrack = localMediaStream.getAudioTracks().getOrNull(0)
        if (audioTrack != null) {
            audioSending = true
            audioSender = peerConnection?.addTransceiverForTrack(
                audioTrack, Transceiver.Init(
                    direction = Transceiver.Direction.SEND_ONLY,
                    streamIds = streamIds
                )
            )?.getSender()
        }
        val videoTrack = localMediaStream.getVideoTracks().getOrNull(0)
        if (videoTrack != null) {
            videoSending = true
            val encodings = buildEncodings()
            videoSender = peerConnection?.addTransceiverForTrack(
                videoTrack, Transceiver.Init(
                    direction = Transceiver.Direction.SEND_ONLY,
                    streamIds = streamIds,
                    sendEncodings = encodings
                )
            )?.getSender()
        }
        // Created before createOffer, so the offer includes a data-channel section. Its label is a
        // random UUID.
        peerConnection?.createDataChannel(
            UUID.randomUUID().toString(), DataChannel2.Init()

        )
        Logger.log("createOffer")
        peerConnection?.createOffer(sdpObserver, mediaConfig)
    }


    /**
     * Runs later on the engine thread. Nulling peerConnection and listener turns every later ?.
     * call in this class into a no-op.
     */
    override fun dispose() {
        CallEngineExecutors.runOnCallEngineThread {
            statsTimer?.cancel()
            peerConnection?.dispose()
            this.peerConnection = null
            this.listener = null
        }
    }

    /**
     * Skipped while firstConnection is true, or while an offer/answer exchange is in progress
     * (signaling not STABLE), so a restart offer never overlaps a pending negotiation.
     */
    private fun restartIce() {
        CallEngineExecutors.runOnCallEngineThread {
            if (this.firstConnection) {
                Logger.log("return restart - first connection not established yet")
                return@runOnCallEngineThread
            }
            if (this.peerConnection?.getSignalingState() != PeerConnection.SignalingState.STABLE) {
                Logger.log("return restart - signaling state is not stable")
                return@runOnCallEngineThread
            }
            Logger.log("create IceRestart Offer")
            peerConnection?.createOffer(this.createOfferObserver(), mediaConfig)
        }
    }

    /**
     * Used only for ICE-restart offers. Unlike sdpObserver it has no sessionId guard, so each
     * restart offer is set locally and then reported as "GroupPublisherOffer".
     */
    private fun createOfferObserver(): SdpCallbacks {
        return SdpCallbacks(createSuccess = { sdp: SessionDescription2 ->
            Logger.log(sdp.type.value.toString() + " SDP: " + sdp.description)
            CallEngineExecutors.runOnCallEngineThread {
                peerConnection?.setLocalDescription(
                    localOfferObserver(sdp),
                    sdp
                )
            }
        })
    }

    private fun applyRemoteDescription(sdp: SessionDescription2) {
        CallEngineExecutors.assertCallEngineThread()
        Logger.log("setRemoteDescription type: " + sdp.type.value)
        peerConnection?.setRemoteDescription(this.sdpObserver, sdp)
    }

    private fun localOfferObserver(sdp: SessionDescription2): SdpCallbacks {
        return SdpCallbacks(
            setSuccess = {
                Logger.log("Local Offer SDP set successfully")
                CallEngineExecutors.runOnCallEngineThread {
                    listener?.onLocalSdpCreated(
                        type, "GroupPublisherOffer", sdp.description
                    )
                }
            }
        )
    }


    /**
     * When a 401 has been seen, ICE is restarted so that gathering uses the configuration just
     * applied. authError itself is cleared only once a remote description is set.
     */
    override fun configure(config: PeerConnection.RtcConfigSpec) {
        peerConnection?.setConfiguration(config)
        // 存在认证错误时用新配置重启 ICE
        if (authError.get()) {
            peerConnection?.restartIce()
        }
    }

    override fun handleRemoteOffer(offerSdp: String) {
        throw UnsupportedOperationException()
    }

    /**
     * Order matters here. Buffered candidates go to the listener before the answer is applied, and
     * the buffer is cleared so none is sent twice. Candidates found later go straight out, because
     * a remote description then exists.
     */
    override fun handleRemoteAnswer(answerSdp: String) {
        CallEngineExecutors.runOnCallEngineThread {
            for (candidate in pendingCandidates) {
                listener?.onLocalIceCandidate(type, candidate)
            }
            pendingCandidates.clear()
            val sdp = SessionDescription2(
                SessionDescription2.Type2.ANSWER, answerSdp
            )
            this.applyRemoteDescription(sdp)
        }
    }

    inner class SdpEventObserver : SdpObserver() {
        override fun onCreateSuccess(sdp: SessionDescription2) {
            // Only the first created offer is taken. sessionId holds its SDP text, and once that
            // is non-empty any later create success is ignored.
            if (this@GroupPublishConnection.sessionId.isNotEmpty()) {
                Logger.log("Already has sdp")
                return
            }
            Logger.log(sdp.type.value.toString() + " SDP: " + sdp.description)
            this@GroupPublishConnection.sessionId = sdp.description
            CallEngineExecutors.runOnCallEngineThread {
                Logger.log("setLocalDescription type: " + sdp.type.value)
                peerConnection?.setLocalDescription(this, sdp)
            }
        }

        override fun onSetSuccess() {
            // Read before the thread hop. No remote description means this success was for the
            // local offer; otherwise it was for the remote answer.
            val hasRemoteDescription = peerConnection?.getRemoteDescription() != null
            CallEngineExecutors.runOnCallEngineThread {
                if (!hasRemoteDescription) {
                    Logger.log("Local SDP set successfully")
                    listener?.onLocalSdpCreated(
                        type,
                        MessageRevision1Offer.Type.offer.value,
                        sessionId
                    )
                } else {
                    // A successfully applied answer ends the auth-error episode, so a later 401
                    // can request reauth again.
                    if (authError.get()) {
                        authError.set(false)
                    }
                    Logger.log("Remote SDP set successfully")
                    this@GroupPublishConnection.addPendingIceCandidates()
                    listener?.onRemoteSdpApplied(type)
                }
            }
        }
    }

    inner class PeerEventObserver : PeerObserver() {
        override fun onDataChannel(dataChannel: DataChannel2) {
            super.onDataChannel(dataChannel)
            listener?.onDataChannelOpened(type, dataChannel)
        }

        override fun onIceCandidate(candidate: IceCandidate2) {
            // 远端 SDP 未设置前先缓存候选
            CallEngineExecutors.runOnCallEngineThread {
                if (peerConnection?.getRemoteDescription() == null) {
                    this@GroupPublishConnection.pendingCandidates.add(candidate)
                } else {
                    listener?.onLocalIceCandidate(type, candidate)
                }
            }
        }

        override fun onIceCandidateError(event: IceCandidateErrorEvent2) {
            super.onIceCandidateError(event)
            // Only error code 401 is handled. The authError check turns a burst of 401 errors into
            // a single onReauthRequired call. Clearing firstConnection lets restartIce and
            // onRenegotiationNeeded act from now on.
            if (event.errorCode == 401) {
                if (!this@GroupPublishConnection.authError.get()) {
                    this@GroupPublishConnection.firstConnection = false
                    this@GroupPublishConnection.authError.set(true)
                    listener?.onReauthRequired()
                }
            }
        }

        override fun onRemoveStream(stream: MediaStream2) {
            Logger.log("onRemoveStream stream: $stream")
        }

        override fun onRenegotiationNeeded() {
            super.onRenegotiationNeeded()
            // Until a 401 has cleared firstConnection, renegotiation requests are ignored; after
            // that, each one tries an ICE-restart offer.
            if (!this@GroupPublishConnection.firstConnection) {
                this@GroupPublishConnection.restartIce()
            }
        }
    }
}
