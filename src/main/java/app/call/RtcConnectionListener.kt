/*
 * Receives the events a session reports. Every method except onReauthRequired carries the
 * CallType, so one listener can tell concurrent sessions apart.
 */
package app.call

import rtc.DataChannel2
import rtc.IceCandidate2
import rtc.MediaStream2

interface RtcConnectionListener {
    /**
     * For the group publisher, sdpType is the standard offer value for the first offer and
     * "GroupPublisherOffer" for ICE-restart offers.
     */
    fun onLocalSdpCreated(type: CallType, sdpType: String, localSdp: String)

    fun onConnecting(type: CallType)
    /**
     * A CONNECTING state after the first connection: the peer is coming back.
     */
    fun onConnectionReady(type: CallType)
    fun onConnected(type: CallType)
    fun onDisconnected(type: CallType)
    fun onReconnecting(type: CallType)
    fun onConnectionFailed(type: CallType)

    fun onLocalIceCandidate(type: CallType, candidate: IceCandidate2)
    fun onRemoteTrackAdded(
        type: CallType,
        msId: String,
        stream: MediaStream2,
        trackKind: String
    )
    fun onRemoteStreamRemoved(type: CallType, msId: String)

    fun onRemoteSdpApplied(type: CallType)
    fun onDataChannelOpened(type: CallType, dataChannel: DataChannel2)
    fun onInfosReceived(type: CallType, infos: List<StreamQualityInfo>)
    fun onTrackEnded(type: CallType, tId: String, trackKind: String)

    fun onError(type: CallType, e: Exception)
    fun onReauthRequired()
}
