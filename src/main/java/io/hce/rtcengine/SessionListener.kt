/*
 * Callback surface for a call session: connection events, network quality, errors, users joining
 * and leaving, existing sessions, remote audio and video toggles, and volume levels. Several
 * callbacks keep a deprecated older form beside a replacement that adds a UserSession or an
 * optional description. Because these interface methods have no default bodies, an implementer
 * must still provide both forms.
 */
package io.hce.rtcengine

interface SessionListener {

    enum class LeaveReason {
        LEAVE,
        KICK,
        BAN,
        ROOM_DESTROYED,
        SESSION_CLOSED,
    }

    enum class CallSessionNetworkQuality {
        GOOD,
        POOR,
        BAD,
    }

    enum class CallSessionConnectionEvent {
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        RECONNECTING,
        FAILED,
    }

    fun onConnectionEvent(event: CallSessionConnectionEvent)

    /**
     * Downlink quality arrives as a map of string keys to quality levels, while uplink quality is
     * one value.
     */
    fun onCallSessionDownlinkNetworkQuality(qualities: Map<String, CallSessionNetworkQuality>)

    fun onCallSessionUplinkNetworkQuality(quality: CallSessionNetworkQuality)

    fun onSessionError(error: HceError)

    fun onLocalUserJoined(localUserSessionId: String, localUserId: String)

    @Deprecated("Use the new onRemoteUserJoined(userSession: UserSession) method", ReplaceWith("onRemoteUserJoined(userSession)"), DeprecationLevel.WARNING)
    fun onRemoteUserJoined(remoteUserSessionId: String, remoteUserId: String)

    fun onRemoteUserJoined(userSession: UserSession)

    @Deprecated("Use the new onRemoteUserLeft(remoteUserSessionId, reason, description) method", ReplaceWith("onRemoteUserLeft(remoteUserSessionId, reason, description)"), DeprecationLevel.WARNING)
    fun onRemoteUserLeft(remoteUserSessionId: String, reason: LeaveReason)

    fun onRemoteUserLeft(remoteUserSessionId: String, reason: LeaveReason, description: String?)

    @Deprecated("Use the new onLocalUserLeft(reason, description) method", ReplaceWith("onLocalUserLeft(reason, description)"), DeprecationLevel.WARNING)
    fun onLocalUserLeft(reason: LeaveReason)

    /**
     * The description is nullable, so a leave with no detail passes null.
     */
    fun onLocalUserLeft(reason: LeaveReason, description: String?)

    fun existingRemoteUserSessions(userSessions: List<UserSession>)

    fun remoteAudio(enabled: Boolean, remoteUserSessionId: String)

    fun remoteVideo(enabled: Boolean, remoteUserSessionId: String)

    fun onLocalAudioVolumeIndication(volume: Int)

    fun onRemoteAudioVolumeIndication(volumes: Map<String, Int>)
}
