/*
 * Forwards each peer-connection callback unchanged to one replaceable delegate, so this observer
 * can be handed to the peer connection before the session that will handle its events exists. A
 * session installs its handler with setDelegate, as GroupPublishConnection does in its init block.
 * Until then every event is dropped, because each override calls through a null-safe delegate
 * reference.
 */
package app.call

import rtc.CandidatePairChangeEvent2
import rtc.DataChannel2
import rtc.IceCandidate2
import rtc.IceCandidateErrorEvent2
import rtc.MediaStream2
import rtc.PeerConfigSpec.IceConnectionState
import rtc.PeerConfigSpec.IceGatheringState
import rtc.PeerConfigSpec.PeerObserver as Observer
import rtc.PeerConfigSpec.PeerConnectionState
import rtc.PeerConfigSpec.SignalingState
import rtc.SolraNexViewData as RtpReceiver
import rtc.Transceiver

class DelegatingPeerObserver : Observer {

    /**
     * Null until setDelegate runs. While it is null, each callback below does nothing rather than
     * fail, so events fired early are lost, not queued.
     */
    private var delegate: Observer? = null

    /**
     * Replaces any earlier delegate outright, so only the latest observer receives later events.
     * There is no way to clear it back to null.
     */
    fun setDelegate(observer: Observer) {
        delegate = observer
    }

    override fun onSignalingChange(newState: SignalingState) {
        delegate?.onSignalingChange(newState)
    }

    override fun onIceConnectionChange(newState: IceConnectionState) {
        delegate?.onIceConnectionChange(newState)
    }

    override fun onStandardizedIceConnectionChange(newState: IceConnectionState) {
        delegate?.onStandardizedIceConnectionChange(newState)
    }

    override fun onConnectionChange(newState: PeerConnectionState) {
        delegate?.onConnectionChange(newState)
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        delegate?.onIceConnectionReceivingChange(receiving)
    }

    override fun onIceGatheringChange(newState: IceGatheringState) {
        delegate?.onIceGatheringChange(newState)
    }

    override fun onIceCandidate(candidate: IceCandidate2) {
        delegate?.onIceCandidate(candidate)
    }

    override fun onIceCandidateError(event: IceCandidateErrorEvent2) {
        delegate?.onIceCandidateError(event)
    }

    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent2) {
        delegate?.onSelectedCandidatePairChanged(event)
    }

    override fun onAddStream(stream: MediaStream2) {
        delegate?.onAddStream(stream)
    }

    override fun onRemoveStream(stream: MediaStream2) {
        delegate?.onRemoveStream(stream)
    }

    override fun onDataChannel(dataChannel: DataChannel2) {
        delegate?.onDataChannel(dataChannel)
    }

    override fun onRenegotiationNeeded() {
        delegate?.onRenegotiationNeeded()
    }

    /**
     * Passes the same receiver and array reference straight through.
     */
    override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<out MediaStream2>) {
        delegate?.onAddTrack(receiver, mediaStreams)
    }

    override fun onTrack(transceiver: Transceiver) {
        delegate?.onTrack(transceiver)
    }

    override fun onRemoveTrack(receiver: RtpReceiver) {
        delegate?.onRemoveTrack(receiver)
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate2>) {
        delegate?.onIceCandidatesRemoved(candidates)
    }
}
