package app.rtc

import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.IceCandidateErrorEvent
import org.webrtc.PeerConnection
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport
import org.webrtc.SessionDescription
import rtc.CandidatePairChangeEvent2
import rtc.DataChannel2
import rtc.IceCandidate2
import rtc.IceCandidateErrorEvent2
import rtc.PeerConfigSpec
import rtc.RtcReport
import rtc.RtcStat
import rtc.SessionDescription2

/**
 * Mapper methods to change WebRTC objects into the application's own representations.
 */

/** Returns the application's representation of this session description; a null type is rejected. */
fun SessionDescription.toAbstractSessionDescription() = SessionDescription2(
  type = when (this.type) {
    // The when has no else branch, so a constant added to SessionDescription.Type stops this from
    // compiling until it is mapped here; the same holds for every enum mapper in this file.
    SessionDescription.Type.OFFER -> SessionDescription2.Type2.OFFER
    SessionDescription.Type.PRANSWER -> SessionDescription2.Type2.PRANSWER
    SessionDescription.Type.ANSWER -> SessionDescription2.Type2.ANSWER
    SessionDescription.Type.ROLLBACK -> SessionDescription2.Type2.ROLLBACK
  },
  description = this.description
)

/** Returns the application's representation of this ICE connection state. */
fun PeerConnection.IceConnectionState.toAbstractIceConnectionState() = when (this) {
  // Each WebRTC state maps to the constant of the same name, so the application's enum must keep
  // one constant for each of these seven states.
  PeerConnection.IceConnectionState.NEW -> PeerConfigSpec.IceConnectionState.NEW
  PeerConnection.IceConnectionState.CHECKING -> PeerConfigSpec.IceConnectionState.CHECKING
  PeerConnection.IceConnectionState.CONNECTED -> PeerConfigSpec.IceConnectionState.CONNECTED
  PeerConnection.IceConnectionState.COMPLETED -> PeerConfigSpec.IceConnectionState.COMPLETED
  PeerConnection.IceConnectionState.FAILED -> PeerConfigSpec.IceConnectionState.FAILED
  PeerConnection.IceConnectionState.DISCONNECTED -> PeerConfigSpec.IceConnectionState.DISCONNECTED
  PeerConnection.IceConnectionState.CLOSED -> PeerConfigSpec.IceConnectionState.CLOSED
}

/** Returns the application's representation of this signaling state. */
fun PeerConnection.SignalingState.toAbstractSignalingState() = when (this) {
  // HAVE_LOCAL_PRANSWER and HAVE_REMOTE_PRANSWER stay distinct, which keeps it visible which side
  // sent the provisional answer.
  PeerConnection.SignalingState.STABLE -> PeerConfigSpec.SignalingState.STABLE
  PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> PeerConfigSpec.SignalingState.HAVE_LOCAL_OFFER
  PeerConnection.SignalingState.HAVE_LOCAL_PRANSWER -> PeerConfigSpec.SignalingState.HAVE_LOCAL_PRANSWER
  PeerConnection.SignalingState.HAVE_REMOTE_OFFER -> PeerConfigSpec.SignalingState.HAVE_REMOTE_OFFER
  PeerConnection.SignalingState.HAVE_REMOTE_PRANSWER -> PeerConfigSpec.SignalingState.HAVE_REMOTE_PRANSWER
  PeerConnection.SignalingState.CLOSED -> PeerConfigSpec.SignalingState.CLOSED
}

/** Returns the application's representation of this peer connection state. */
fun PeerConnection.PeerConnectionState.toAbstractPeerConnectionState() = when (this) {
  // CONNECTING here belongs to the peer connection state, while the ICE connection state uses
  // CHECKING instead; the two enums are mapped separately and must not be merged.
  PeerConnection.PeerConnectionState.NEW -> PeerConfigSpec.PeerConnectionState.NEW
  PeerConnection.PeerConnectionState.CONNECTING -> PeerConfigSpec.PeerConnectionState.CONNECTING
  PeerConnection.PeerConnectionState.CONNECTED -> PeerConfigSpec.PeerConnectionState.CONNECTED
  PeerConnection.PeerConnectionState.DISCONNECTED -> PeerConfigSpec.PeerConnectionState.DISCONNECTED
  PeerConnection.PeerConnectionState.FAILED -> PeerConfigSpec.PeerConnectionState.FAILED
  PeerConnection.PeerConnectionState.CLOSED -> PeerConfigSpec.PeerConnectionState.CLOSED
}

/** Returns the application's representation of this ICE candidate. */
fun IceCandidate.toAbstractIceCandidate() =
  IceCandidate2(sdpMid, sdpMLineIndex, sdp)

/** Returns the application's representation of this stats entry. */
fun RTCStats.toAbstractStats() =
  RtcStat(timestampUs.toLong(), type, id, members)

/** Returns the application's representation of this ICE candidate pair change event. */
fun CandidatePairChangeEvent.toAbstractCandidatePairChange() = CandidatePairChangeEvent2(
  local.toAbstractIceCandidate(),
  remote.toAbstractIceCandidate(),
  lastDataReceivedMs = lastDataReceivedMs,
  reason = reason,
  estimatedDisconnectedTimeMs = estimatedDisconnectedTimeMs
)

/** Returns the application's representation of this ICE candidate error event. */
fun IceCandidateErrorEvent.toAbstractIceCandidateError() = IceCandidateErrorEvent2(
  address, port, url, errorCode, errorText)

/** Returns the application's representation of this stats report, converting every entry. */
fun RTCStatsReport.toAbstractStatsReport() = RtcReport(
  timestamp = timestampUs.toLong(),
  stats = statsMap.mapValues { (_, v) -> v.toAbstractStats() }
)

/** Returns the application's representation of this ICE gathering state. */
fun PeerConnection.IceGatheringState.toAbstractIceGatheringState() = when (this) {
  // COMPLETE keeps the WebRTC spelling, unlike COMPLETED in the ICE connection state, so the names
  // must not be aligned across the two enums.
  PeerConnection.IceGatheringState.NEW -> PeerConfigSpec.IceGatheringState.NEW
  PeerConnection.IceGatheringState.GATHERING -> PeerConfigSpec.IceGatheringState.GATHERING
  PeerConnection.IceGatheringState.COMPLETE -> PeerConfigSpec.IceGatheringState.COMPLETE
}

/** Returns the application's representation of a WebRTC data channel buffer. */
fun DataChannel.Buffer.toAbstractBuffer() =
  DataChannel2.Buffer2(data, binary)

/** Returns the application's representation of a WebRTC data channel state. */
fun DataChannel.State.toAbstractDataChannelState() = when (this) {
  // An event that reports CLOSING comes before the one that reports CLOSED, so callers can see the
  // state while the channel is shutting down.
  DataChannel.State.CONNECTING -> DataChannel2.State.CONNECTING
  DataChannel.State.OPEN -> DataChannel2.State.OPEN
  DataChannel.State.CLOSING -> DataChannel2.State.CLOSING
  DataChannel.State.CLOSED -> DataChannel2.State.CLOSED
}
