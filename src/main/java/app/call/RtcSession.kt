/*
 * Runs the answering side of an offer/answer exchange on the call engine thread. A remote offer is
 * set through RemoteSdpObserver, whose success creates an answer through LocalSdpObserver. That
 * observer applies the answer locally, then reports it to the listener and adds pending ICE
 * candidates. EventObserver receives peer events through the delegating observer and forwards data
 * channels and track changes to the listener. A 401 ICE error sets the shared authError flag, and
 * the next configure call clears it after restarting ICE.
 */
package app.call

import app.chat.CallEngineExecutors
import io.hce.message.models.MessageRevision1Answer
import io.hce.rtcengine.net.data.ResCallConfigs
import logging.Logger
import rtc.DataChannel2
import rtc.IceCandidateErrorEvent2
import rtc.MediaStream2
import rtc.PeerConfigSpec
import rtc.SolraNexViewData as RtpReceiver2
import rtc.SessionDescription2

/**
 * Must be constructed on the call engine thread, because init asserts it.
 */
internal class RtcSession(
    type: CallType,
    pc: PeerConfigSpec,
    connectionListener: RtcConnectionListener,
    observer: DelegatingPeerObserver,
    callConfigs: ResCallConfigs?,
) : PeerSession(type, pc, connectionListener, callConfigs) {
    /**
     * Receives the result of creating and setting the local answer.
     */
    private val localObserver = LocalSdpObserver(type)
    /**
     * Receives the result of setting the remote offer, which in turn triggers answer creation.
     */
    private val remoteObserver = RemoteSdpObserver(type)

    init {
        CallEngineExecutors.assertCallEngineThread()
        // From here on, peer events reaching the delegating observer are routed to this session.
        observer.setDelegate(EventObserver())
    }

    /**
     * Tears the session down: stats polling stops, the peer connection is disposed and the
     * listener is dropped, so later callbacks reach no one.
     */
    override fun dispose() {
        // Posted to the engine thread so teardown runs in order with other queued session work.
        // Once peerConnection and listener are null, later tasks skip their peer calls and
        // notifications.
        CallEngineExecutors.runOnCallEngineThread {
            statsTimer?.cancel()
            peerConnection?.dispose()
            peerConnection = null
            this.listener = null
        }
    }

    override fun handleRemoteOffer(offerSdp: String) {
        CallEngineExecutors.runOnCallEngineThread {
            val sdp = SessionDescription2(SessionDescription2.Type2.OFFER, offerSdp)
            setRemoteDescription(sdp)
        }
    }

    override fun handleRemoteAnswer(answerSdp: String) {
        // This session only answers remote offers, so it rejects an incoming answer.
        throw UnsupportedOperationException()
    }

    private fun setRemoteDescription(sdp: SessionDescription2) {
        CallEngineExecutors.assertCallEngineThread()
        Logger.log("setRemoteDescription type: ${sdp.type.value}")
        // After dispose, peerConnection is null and the offer is silently ignored.
        peerConnection?.setRemoteDescription(remoteObserver, sdp)
    }

    /**
     * Applies the configuration and restarts ICE if an auth error was flagged.
     */
    override fun configure(config: PeerConfigSpec.RtcConfigSpec) {
        peerConnection?.setConfiguration(config)

        // The restart happens only once per flagged error, because the flag is cleared straight
        // after it.
        if (authError.get()) {
            peerConnection?.restartIce()
            authError.set(false)
        }
    }

    private inner class LocalSdpObserver(private val type: CallType) : PeerSession.SdpObserver() {
        override fun onCreateSuccess(sdp: SessionDescription2) {
            CallEngineExecutors.runOnCallEngineThread {
                Logger.log("${sdp.type.value} SDP: ${sdp.description}")
                // sessionId receives the full SDP text of the answer, and onSetSuccess later hands
                // that text to the listener.
                sessionId = sdp.description
                Logger.log("setLocalDescription type: ${sdp.type.value}")
                // Passing this observer means its onSetSuccess below runs once the answer is
                // applied.
                peerConnection?.setLocalDescription(this, sdp)
            }
        }

        override fun onSetSuccess() {
            CallEngineExecutors.runOnCallEngineThread {
                Logger.log("Local SDP set successfully")
                listener?.onLocalSdpCreated(
                    type,
                    MessageRevision1Answer.Type.answer.value,
                    sessionId
                )
                // Runs only after the local answer is set, the last step of the exchange.
                addPendingIceCandidates()
            }
        }
    }

    private inner class RemoteSdpObserver(private val type: CallType) : PeerSession.SdpObserver() {
        override fun onCreateSuccess(sdp: SessionDescription2) {
            // Only logs, because nothing in this class creates a description through this
            // observer.
            Logger.log("${sdp.type.value} SDP: ${sdp.description}")
        }

        override fun onSetSuccess() {
            CallEngineExecutors.runOnCallEngineThread {
                Logger.log("Remote SDP set successfully")
                Logger.log("createAnswer")
                listener?.onRemoteSdpApplied(type)
                // The answer is requested only after the remote offer is in place, and its result
                // goes to localObserver.
                peerConnection?.createAnswer(localObserver, mediaConfig)
            }
        }
    }

    private inner class EventObserver : PeerSession.PeerObserver() {
        override fun onDataChannel(dataChannel: DataChannel2) {
            super.onDataChannel(dataChannel)
            listener?.onDataChannelOpened(type, dataChannel)
        }

        override fun onIceCandidateError(event: IceCandidateErrorEvent2) {
            super.onIceCandidateError(event)
            // The flag check means repeated 401 errors raise only one reauth request until
            // configure clears the flag.
            if (event.errorCode == 401 && !authError.get()) {
                firstConnection = false
                authError.set(true)
                listener?.onReauthRequired()
            }
        }

        override fun onAddTrack(receiver: RtpReceiver2, mediaStreams: Array<out MediaStream2>) {
            super.onAddTrack(receiver, mediaStreams)
            CallEngineExecutors.runOnCallEngineThread {
                for (stream in mediaStreams) {
                    // The listener is re-read for each stream, so a session disposed in the
                    // meantime notifies no one.
                    val listener = listener ?: continue
                    listener.onRemoteTrackAdded(
                        type,
                        stream.getId(),
                        stream,
                        receiver.getTrack()?.getKind().orEmpty(),
                    )
                }
            }
        }

        override fun onRemoveTrack(receiver: RtpReceiver2) {
            super.onRemoveTrack(receiver)
            // The track is read on the callback thread, and a receiver without a track sends no
            // notification.
            receiver.getTrack()?.let { track ->
                CallEngineExecutors.runOnCallEngineThread {
                    listener?.onTrackEnded(type, track.getId(), track.getKind())
                }
            }
        }
    }
}
