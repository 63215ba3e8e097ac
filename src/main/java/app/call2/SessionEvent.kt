/*
 * Defines the closed set of events an RTC call session can report: connection state, room join,
 * leave, close and kick, remote participant changes, network quality, volume indications and local
 * screen sharing. Payload-free cases are singleton objects, and cases with data are data classes,
 * so they compare by value. Each data class overrides toString to print an upper-case tag with its
 * fields instead of the class name. Because the class is sealed, a `when` over SessionEvent can
 * cover every case without an else branch.
 */
package app.call2

import io.hce.rtcengine.HceError
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.UserSession

/**
 * Every subtype is declared inside this class, so adding one makes each exhaustive `when` on
 * SessionEvent fail to compile until it handles the new case.
 */
sealed class SessionEvent {
    /** 连接中 */
    object ConnectingEvent : SessionEvent()

    /** 已连接 */
    object ConnectedEvent : SessionEvent()

    /** 重连中 */
    object ReconnectingEvent : SessionEvent()

    /** 已断开 */
    object DisconnectedEvent : SessionEvent()

    /**
     * As an object, FailedEvent is a single instance, so `==` and `is` checks on it give the same
     * result.
     */
    object FailedEvent : SessionEvent()

    /** RTC引擎错误 */
    data class SessionErrorEvent(val e: Exception, val code: HceError.Code) : SessionEvent() {
        /**
         * Equality compares both e and code; Throwable does not override equals, so two events
         * wrapping different exception instances are unequal even when they have the same code.
         */
        override fun toString() = "RTC_ERROR(e=$e, code=$code)"
    }

    /** 连接中 */
    object Connecting : SessionEvent()

    /** 已加入 */
    data class LocalUserJoinedEvent(
        val localUserSessionId: String,
        val localUserId: String
    ) : SessionEvent() {
        /**
         * The printed tag ROOM_JOINED differs from the class name, so text searches on this output
         * must use the tag.
         */
        override fun toString() =
            "ROOM_JOINED(localUserSessionId=$localUserSessionId, localUserId=$localUserId)"
    }

    /** 本次会话编号及roomId变更
     * @param roomId 此次会话使用的roomId
     */
    data class RoomCallChanged(
        val callId: String,
        val localUserSessionId: String,
        val roomId: String
    ) : SessionEvent() {
        /**
         * For example, RoomCallChanged("c1", "s1", "r1") prints ROOM_CALL_CHANGED(callId=c1,
         * localUserSessionId=s1, roomId=r1).
         */
        override fun toString() =
            "ROOM_CALL_CHANGED(callId=$callId, localUserSessionId=$localUserSessionId, roomId=$roomId)"
    }

    /** 通话中的其他用户发生改变 */
    data class ExistingRemoteUserSessionsEvent(val userSessions: List<UserSession>) : SessionEvent() {
        /**
         * List equality is element by element and depends on order, so the same sessions in
         * another order make an unequal event.
         */
        override fun toString() = "ROOM_PARTICIPANT(userSessions=$userSessions)"
    }

    /** 退出房间 */
    data class LocalUserLeftEvent(
        val reason: SessionListener.LeaveReason,
        val description: String? = null
    ) : SessionEvent() {
        /**
         * When description is omitted it stays null and prints as description=null.
         */
        override fun toString() = "ROOM_LEFT(reason=$reason, description=$description)"
    }

    /**
     * This event carries the whole UserSession, while RemoteUserLeftEvent identifies the user only
     * by a session id string.
     */
    data class RemoteUserJoinedEvent(val userSession: UserSession) : SessionEvent() {
        override fun toString() = "PARTICIPANT_JOINED(userSession=$userSession)"
    }

    /** 其他用户离开房间 */
    data class RemoteUserLeftEvent(
        val remoteUserSessionId: String,
        val reason: SessionListener.LeaveReason,
        val description: String? = null
    ) : SessionEvent() {
        override fun toString() =
            "PARTICIPANT_LEFT(remoteUserSessionId=$remoteUserSessionId, reason=$reason, description=$description)"
    }

    /** 其他用户麦克风状态发生改变 */
    data class RemoteAudioEvent(val enabled: Boolean, val remoteUserSessionId: String) : SessionEvent() {
        /**
         * For example, RemoteAudioEvent(false, "s2") prints PARTICIPANT_AUDIO_STATE(enabled=false,
         * remoteUserSessionId=s2).
         */
        override fun toString() =
            "PARTICIPANT_AUDIO_STATE(enabled=$enabled, remoteUserSessionId=$remoteUserSessionId)"
    }

    /** 其他用户摄像头状态发生改变 */
    data class RemoteVideoEvent(val enabled: Boolean, val remoteUserSessionId: String) : SessionEvent() {
        override fun toString() =
            "PARTICIPANT_VIDEO_STATE(enabled=$enabled, remoteUserSessionId=$remoteUserSessionId)"
    }

    /** 接收到某个参与人的首帧图像 */
    data class ParticipantFirstFrame(val remoteUserSessionId: String) : SessionEvent() {
        override fun toString() = "PARTICIPANT_GOT_FIRST_FRAME(remoteUserSessionId=$remoteUserSessionId)"
    }

    /** 本端网络状况 */
    data class UplinkNetworkQualityEvent(val quality: SessionListener.CallSessionNetworkQuality) : SessionEvent() {
        override fun toString() = "NETWORK_QUALITY_UPLOAD(quality=$quality)"
    }

    /** 其他用户网络状况 */
    data class DownlinkNetworkQualityEvent(val qualities: Map<String, SessionListener.CallSessionNetworkQuality>) : SessionEvent() {
        /**
         * Map equality ignores entry order, so two events with the same key-quality pairs are
         * equal.
         */
        override fun toString() = "NETWORK_QUALITY_DOWNLOAD(qualities=$qualities)"
    }

    /** 网络状况debug数据 */
    data class NetworkQualityDebug(
        val upBitrate: Int,
        val upPacketLostRatio: Double,
        val downBitrate: Int,
        val downPacketLostRatio: Double
    ) : SessionEvent() {
        /**
         * The values are printed unformatted; for example, a loss ratio of 0.05 appears as
         * upPacketLostRatio=0.05.
         */
        override fun toString() = "NETWORK_QUALITY_DEBUG(upBitrate=$upBitrate, upPacketLostRatio=$upPacketLostRatio, downBitrate=$downBitrate, downPacketLostRatio=$downPacketLostRatio)"
    }

    object Reset : SessionEvent()

    /** 房间已关闭 */
    data class RoomClosed(
        val reason: SessionListener.LeaveReason? = null,
        val description: String? = null
    ) : SessionEvent() {
        /**
         * Both fields are nullable with null defaults, so RoomClosed() is valid; unlike
         * RoomKicked, reason may be absent.
         */
        override fun toString() = "ROOM_CLOSED(reason=$reason, description=$description)"
    }

    /** 被踢出房间 */
    data class RoomKicked(
        val reason: SessionListener.LeaveReason,
        val description: String? = null
    ) : SessionEvent() {
        override fun toString() = "ROOM_KICKED(reason=$reason, description=$description)"
    }

    /** 已断开 */
    object Disconnected : SessionEvent()

    /** 心跳失败 */
    data class HeartbeatFailed(val description: String? = null) : SessionEvent() {
        override fun toString() = "HEARTBEAT_FAILED(description=$description)"
    }

    /** 开启音频管理器 */
    data class StartAudioManager(val useDefaultSpeakerphone: Boolean) : SessionEvent() {
        override fun toString() = "START_AUDIO_MANAGER(useDefaultSpeakerphone=$useDefaultSpeakerphone)"
    }

    /** 其他用户声音(音量)指示 */
    data class RemoteAudioIndication(val volumes: HashMap<String, Int>) : SessionEvent() {
        /**
         * The map is a mutable HashMap; changing it after the event is built changes this event's
         * equals and hashCode.
         */
        override fun toString() = "AUDIO_INDICATION_REMOTE(volumes=$volumes)"
    }

    /** 本端声音指示 */
    data class LocalAudioIndication(val volume: Int) : SessionEvent() {
        /**
         * No range is enforced on volume; any Int is accepted and printed as given.
         */
        override fun toString() = "AUDIO_INDICATION_LOCAL(volume=$volume)"
    }

    /**
     * This holds the whole HceError, while SessionErrorEvent holds an Exception plus only an
     * HceError.Code.
     */
    data class ScreenShareErrorEvent(val error: HceError) : SessionEvent() {
        override fun toString() = "LOCAL_SCREEN_SHARE_ERROR(error=$error)"
    }

    data class ScreenShareStartedEvent(val session: UserSession) : SessionEvent() {
        override fun toString() = "LOCAL_SCREEN_SHARE_JOINED(session=$session)"
    }

    data class ScreenShareStoppedEvent(
        val reason: SessionListener.LeaveReason,
        val description: String? = null
    ) : SessionEvent() {
        /**
         * The fields match LocalUserLeftEvent, but the printed tag is LOCAL_SCREEN_SHARE_LEFT.
         */
        override fun toString() = "LOCAL_SCREEN_SHARE_LEFT(reason=$reason, description=$description)"
    }
}
