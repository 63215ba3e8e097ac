package app.call

import org.junit.Assert.assertEquals
import org.junit.Test
import rtc.AudioTrack2
import rtc.ChatMessage
import rtc.DataChannel2
import rtc.DialogEventListener
import rtc.IceCandidate2
import rtc.MediaConstraints2
import rtc.MediaStream2
import rtc.MediaTrack
import rtc.PeerConfigSpec
import rtc.RtcReport
import rtc.SessionDescription2
import rtc.SessionDescription2.Type2
import rtc.SolraNexViewData
import rtc.Transceiver
import rtc.VideoTrackContract

/**
 * The one-to-one WebRTC connection's signalling rules, run on a thread named as the call engine's
 * so that its posted work runs inline.
 */
class CallConnectionTest {

    private class FakePeer : PeerConfigSpec {
        val calls = mutableListOf<String>()
        var signaling = PeerConfigSpec.SignalingState.STABLE
        var local: SessionDescription2? = null
        var remote: SessionDescription2? = null
        var lastObserver: DialogEventListener? = null

        override fun close() { calls += "close" }
        override fun dispose() { calls += "dispose" }
        override fun restartIce() { calls += "restartIce" }
        override fun isDisposed() = false
        override fun getSignalingState() = signaling
        override fun getLocalDescription() = local
        override fun getRemoteDescription() = remote
        override fun getSenders(): List<ChatMessage> = emptyList()
        override fun getReceivers(): List<SolraNexViewData> = emptyList()
        override fun getTransceivers(): List<Transceiver> = emptyList()
        override fun setLocalDescription(sdpObserver: DialogEventListener, sdp: SessionDescription2) {
            calls += "setLocal ${sdp.type.value}"
            if (sdp.type != Type2.ROLLBACK) local = sdp
            lastObserver = sdpObserver
        }
        override fun setRemoteDescription(sdpObserver: DialogEventListener, sdp: SessionDescription2) {
            calls += "setRemote ${sdp.type.value}"
            remote = sdp
            lastObserver = sdpObserver
        }
        override fun createOffer(sdpObserver: DialogEventListener, constraints: MediaConstraints2) {
            calls += "createOffer"
            lastObserver = sdpObserver
        }
        override fun createAnswer(sdpObserver: DialogEventListener, constraints: MediaConstraints2) {
            calls += "createAnswer"
            lastObserver = sdpObserver
        }
        override fun setConfiguration(config: PeerConfigSpec.RtcConfigSpec) = true
        override fun addTrack(track: MediaTrack): ChatMessage = error("unused")
        override fun addTrackWithStreams(track: MediaTrack, streamIds: List<String>): ChatMessage {
            calls += "addTrack ${track.getKind()} $streamIds"
            return object : ChatMessage {
                override fun getTrack() = track
                override fun setTrack(track: MediaTrack?, takeOwnership: Boolean) = true
            }
        }
        override fun removeSender(sender: ChatMessage) = true
        override fun addTransceiverForTrack(track: MediaTrack, init: Transceiver.Init): Transceiver = error("unused")
        override fun addTransceiverForType(mediaType: MediaTrack.MediaType, init: Transceiver.Init): Transceiver {
            calls += "receive $mediaType ${init.direction}"
            return object : Transceiver {
                override fun getSender(): ChatMessage = error("unused")
                override fun getReceiver(): SolraNexViewData = error("unused")
            }
        }
        override fun createDataChannel(label: String, initProvider: DataChannel2.Init): DataChannel2 {
            calls += "channel $label"
            return object : DataChannel2 {
                override fun close() {}
                override fun getState() = DataChannel2.State.OPEN
                override fun getLabel() = label
                override fun unregisterObserver() {}
                override fun registerObserver(observer: DataChannel2.Observer) {}
                override fun send(buffer: DataChannel2.Buffer2) = true
            }
        }
        override fun setBitrate(min: Int, current: Int?, max: Int): Boolean {
            calls += "bitrate $min $max"
            return true
        }
        override fun getStats(callback: (RtcReport) -> Unit) {}
        override fun addIceCandidate(candidate: IceCandidate2): Boolean {
            calls += "candidate ${candidate.sdp}"
            return true
        }
    }

    private class Listener : RtcConnectionListener {
        val events = mutableListOf<String>()
        override fun onLocalSdpCreated(type: CallType, sdpType: String, localSdp: String) { events += "local $sdpType $localSdp" }
        override fun onConnecting(type: CallType) { events += "connecting" }
        override fun onConnectionReady(type: CallType) { events += "ready" }
        override fun onConnected(type: CallType) { events += "connected" }
        override fun onDisconnected(type: CallType) { events += "disconnected" }
        override fun onReconnecting(type: CallType) { events += "reconnecting" }
        override fun onConnectionFailed(type: CallType) { events += "failed" }
        override fun onLocalIceCandidate(type: CallType, candidate: IceCandidate2) {}
        override fun onRemoteTrackAdded(type: CallType, msId: String, stream: MediaStream2, trackKind: String) {}
        override fun onRemoteStreamRemoved(type: CallType, msId: String) {}
        override fun onRemoteSdpApplied(type: CallType) { events += "remote applied" }
        override fun onDataChannelOpened(type: CallType, dataChannel: DataChannel2) { events += "channel ${dataChannel.getLabel()}" }
        override fun onInfosReceived(type: CallType, infos: List<StreamQualityInfo>) {}
        override fun onTrackEnded(type: CallType, tId: String, trackKind: String) {}
        override fun onError(type: CallType, e: Exception) { events += "error ${e.message}" }
        override fun onReauthRequired() { events += "reauth" }
    }

    private val microphone = object : AudioTrack2 {
        override fun dispose() {}
        override fun getId() = "a0"
        override fun getKind() = "audio"
        override fun isEnabled() = true
        override fun setEnabled(enable: Boolean) = true
    }

    private val localStream = object : MediaStream2 {
        override fun addAudioTrack(track: AudioTrack2) {}
        override fun addVideoTrack(track: VideoTrackContract) {}
        override fun dispose() {}
        override fun getAudioTracks(): List<AudioTrack2> = listOf(microphone)
        override fun getId() = "local"
        override fun getVideoTracks(): List<VideoTrackContract> = emptyList()
    }

    /** Runs block on a thread the call engine treats as its own, and rethrows its failure. */
    private fun onEngineThread(block: () -> Unit) {
        var failure: Throwable? = null
        val thread = Thread({ runCatching(block).onFailure { failure = it } }, "HceCallEngine")
        thread.start()
        thread.join()
        failure?.let { throw it }
    }

    @Test
    fun theCallerOffersThenAppliesTheAnswerAndTheQueuedCandidates() {
        val peer = FakePeer()
        val listener = Listener()
        onEngineThread {
            val connection = CallConnection(CallType.CALL, peer, true, localStream, listener, DelegatingPeerObserver(), null)
            // candidates that arrive before the answer wait for both descriptions
            connection.addIceCandidate("0", 0, "early")
            peer.lastObserver!!.onCreateSuccess(SessionDescription2(Type2.OFFER, "offer-sdp"))
            peer.lastObserver!!.onSetSuccess()
            connection.handleRemoteAnswer("answer-sdp")
            peer.lastObserver!!.onSetSuccess()
            connection.dispose()
        }
        assertEquals(
            listOf(
                "addTrack audio [local]", "bitrate 100000 600000", "channel service", "channel message", "createOffer",
                "setLocal offer", "setRemote answer", "candidate early", "dispose"
            ),
            peer.calls
        )
        assertEquals(
            listOf("channel service", "channel message", "local offer offer-sdp", "remote applied"),
            listener.events
        )
    }

    @Test
    fun theCalleeAnswersTheOfferAndCreatesNoDataChannel() {
        val peer = FakePeer()
        val listener = Listener()
        onEngineThread {
            val connection = CallConnection(CallType.CALL, peer, false, localStream, listener, DelegatingPeerObserver(), null)
            connection.handleRemoteOffer("offer-sdp")
            peer.lastObserver!!.onSetSuccess()
            peer.lastObserver!!.onCreateSuccess(SessionDescription2(Type2.ANSWER, "answer-sdp"))
            peer.lastObserver!!.onSetSuccess()
            connection.dispose()
        }
        assertEquals(
            listOf("addTrack audio [local]", "bitrate 100000 600000", "setRemote offer", "createAnswer", "setLocal answer", "dispose"),
            peer.calls
        )
        assertEquals(listOf("remote applied", "local answer answer-sdp"), listener.events)
    }

    @Test
    fun onAnOfferCollisionOnlyThePoliteSideRollsBackItsOwnOffer() {
        fun collide(isCaller: Boolean): FakePeer {
            val peer = FakePeer()
            onEngineThread {
                val observer = DelegatingPeerObserver()
                val connection = CallConnection(CallType.CALL, peer, isCaller, localStream, Listener(), observer, null)
                observer.onConnectionChange(PeerConfigSpec.PeerConnectionState.CONNECTED)
                peer.calls.clear()
                // a renegotiation offer of ours is pending when the other side's offer arrives
                peer.signaling = PeerConfigSpec.SignalingState.HAVE_LOCAL_OFFER
                connection.handleRemoteOffer("their-offer")
                connection.dispose()
            }
            return peer
        }
        assertEquals(listOf("dispose"), collide(isCaller = true).calls)
        assertEquals(listOf("setLocal rollback", "setRemote offer", "createAnswer", "dispose"), collide(isCaller = false).calls)
    }
}
