/*
 * Converts the app's own rtc value types into their org.webrtc equivalents, with one internal
 * extension function per type, so that library objects are built right before they reach a peer
 * connection. Each enum mapping is an exhaustive when, so adding a constant to a source enum stops
 * compilation until it is mapped here. The functions share no state and need no call order;
 * toRtcConfiguration calls toIceServer once for each server.
 */
package app.rtc

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.RtpParameters
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription

import rtc.DataChannel2
import rtc.EncodingSpec
import rtc.IceCandidate2
import rtc.MediaConstraints2
import rtc.MediaTrack
import rtc.PeerConfigSpec
import rtc.SessionDescription2
import rtc.Transceiver

internal fun IceCandidate2.toIceCandidate() =
    IceCandidate(sdpMid, sdpMLineIndex, sdp)

internal fun SessionDescription2.toSessionDescription() =
    SessionDescription(
        when (type) {
            SessionDescription2.Type2.OFFER -> SessionDescription.Type.OFFER
            SessionDescription2.Type2.ANSWER -> SessionDescription.Type.ANSWER
            SessionDescription2.Type2.PRANSWER -> SessionDescription.Type.PRANSWER
            SessionDescription2.Type2.ROLLBACK -> SessionDescription.Type.ROLLBACK
        },
        description
    )

/**
 * Only the ICE server list comes from the spec, and every other setting is fixed here: bundling
 * and RTCP multiplexed onto one transport, no TCP candidates, gathering that keeps running after
 * the first round, a candidate pool of one, all transport types allowed, Unified Plan SDP, and CPU
 * overuse detection off.
 */
internal fun PeerConfigSpec.RtcConfigSpec.toRtcConfiguration(): PeerConnection.RTCConfiguration {
    val iceServers = iceServers.map { it.toIceServer() }
    return PeerConnection.RTCConfiguration(iceServers).apply {
        bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE
        rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE
        tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED
        continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY
        iceCandidatePoolSize = 1
        iceTransportsType = PeerConnection.IceTransportsType.ALL

        sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN

        enableCpuOveruseDetection = false
    }
}

internal fun PeerConfigSpec.IceServerSpec.toIceServer(): PeerConnection.IceServer {
    // Username and password are set only when they are non-null, so a null value leaves the
    // builder's default in place.
    val builder = PeerConnection.IceServer.builder(urls)
    username?.let { builder.setUsername(it) }
    password?.let { builder.setPassword(it) }
    return builder.createIceServer()
}

internal fun MediaConstraints2.toMediaConstraints(): MediaConstraints =
    MediaConstraints().apply {
        // The labelled receiver is required because inside apply the bare names mandatory and
        // optional resolve to the new object's lists, which would copy them into themselves.
        mandatory.addAll(this@toMediaConstraints.mandatory.map { MediaConstraints.KeyValuePair(it.key, it.value) })
        optional.addAll(this@toMediaConstraints.optional.map { MediaConstraints.KeyValuePair(it.key, it.value) })
    }

internal fun MediaTrack.MediaType.toMediaStreamTrackType() =
    when (this) {
        MediaTrack.MediaType.MEDIA_TYPE_AUDIO -> MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO
        MediaTrack.MediaType.MEDIA_TYPE_VIDEO -> MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO
    }

internal fun EncodingSpec.EncodingParams.toRtpEncoding() =
    RtpParameters.Encoding(rid, active, scaleResolutionDownBy).apply {
        maxBitrateBps = this@toRtpEncoding.maxBitrate
        minBitrateBps = this@toRtpEncoding.minBitrate
        numTemporalLayers = this@toRtpEncoding.numTemporalLayers
    }

internal fun Transceiver.Direction.toRtpTransceiverDirection() =
    when (this) {
        Transceiver.Direction.SEND_RECV -> RtpTransceiver.RtpTransceiverDirection.SEND_RECV
        Transceiver.Direction.SEND_ONLY -> RtpTransceiver.RtpTransceiverDirection.SEND_ONLY
        Transceiver.Direction.RECV_ONLY -> RtpTransceiver.RtpTransceiverDirection.RECV_ONLY
        Transceiver.Direction.INACTIVE -> RtpTransceiver.RtpTransceiverDirection.INACTIVE
    }

internal fun DataChannel2.Buffer2.toDataChannelBuffer() =
    DataChannel.Buffer(data, binary)
