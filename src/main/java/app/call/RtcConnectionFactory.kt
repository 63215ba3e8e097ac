/*
 * Picks the session class for a call type and hands it the shared peer connection, local stream,
 * listener and observer. The when covers all four CallType values with no else branch, so adding a
 * constant fails to compile until it is mapped here.
 */
package app.call

import io.hce.rtcengine.net.data.ResCallConfigs
import rtc.MediaStream2
import rtc.PeerConfigSpec as PeerConnection

object RtcConnectionFactory {
    fun createConnection(
        type: CallType,
        peerConnection: PeerConnection,
        shouldCreateOffer: Boolean,
        localMediaStream: MediaStream2,
        rtcConnectionListener: RtcConnectionListener,
        observer: DelegatingPeerObserver,
        callConfigs: ResCallConfigs?
    ): PeerSession {
        return when (type) {
            // Only one-to-one calls receive shouldCreateOffer. The other types are built without
            // it.
            CallType.CALL -> CallConnection(
                type = type,
                pc = peerConnection,
                shouldCreateOffer = shouldCreateOffer,
                localMediaStream = localMediaStream,
                connectionListener = rtcConnectionListener,
                observer = observer,
                callConfigs = callConfigs
            )
            CallType.GROUP_SUB -> RtcSession(
                type = type,
                pc = peerConnection,
                connectionListener = rtcConnectionListener,
                observer = observer,
                callConfigs = callConfigs
            )
            // Screen share is built without callConfigs, the only branch that leaves it out.
            CallType.SCREEN_SHARE -> AudioOnlySession(
                type = type,
                pc = peerConnection,
                localMediaStream = localMediaStream,
                connectionListener = rtcConnectionListener,
                observer = observer
            )
            CallType.GROUP_PUB -> GroupPublishConnection(
                type = type,
                pc = peerConnection,
                localMediaStream = localMediaStream,
                connectionListener = rtcConnectionListener,
                observer = observer,
                callConfigs = callConfigs
            )
        }
    }
}
