package io.hce.rtcengine

/**
 * Options of a room join; every feature is off until the caller turns it on.
 */
class JoinOptions {
    var remoteVideoEnabled: Boolean = false
    var localAudioBufferEnabled: Boolean = false
    var localAudioBufferDuration: Int = 0
    var localVideoFrameSaveEnabled: Boolean = false
}
