/*
 * Keeps a live picture of a call session's members and audio levels. It turns events from the SDK
 * SessionListener and local user actions into new immutable values that are emitted through two
 * StateFlows. The local member and the remote member list are held privately. Each change replaces
 * a whole value and then calls publishMembers, which rebuilds participants with the local member
 * first. Volume events go through publishVolumes, which emits nothing until the local member is
 * known. Selected lifecycle events are also forwarded to the optional RenleDorCallback, and reset
 * returns the member state to empty.
 */
package renledor

import app.session.member.MemberState
import app.session.member.MemberState.Member
import app.session.member.MemberState.MemberMe
import io.hce.rtcengine.HceError
import io.hce.rtcengine.SessionListener
import io.hce.rtcengine.SessionListener.CallSessionConnectionEvent
import io.hce.rtcengine.SessionListener.CallSessionNetworkQuality
import io.hce.rtcengine.SessionListener.LeaveReason
import io.hce.rtcengine.UserSession
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class RenleDorSessionImpl : RenleDorStore {

    companion object {
        const val TAG = "RenleDorSession"
        /**
         * onSessionError compares this to the error description with exact string equality, so any
         * other wording counts as not full.
         */
        const val ROOM_FULL_ERROR = "400 - fulled"
        const val REPORTED_REASON = "reported"
        const val BANNED_REASON = "banned"
        const val DOUBLE_CONNECTION_REASON = "doubleConnection"
        /**
         * A local or remote member whose user id equals this value is built with isModerator set
         * to true.
         */
        const val ADMIN_USER_ID = "1"
    }

    override var listener: RenleDorCallback? = null
    /**
     * Stays null until onLocalUserJoined and again after reset; while it is null, the local
     * toggles and setters leave it null but still republish.
     */
    private var localMember: MemberMe? = null

    override val participants: MutableStateFlow<List<MemberState>> = MutableStateFlow(emptyList())

    override val audioLevels: MutableStateFlow<Map<String, Int>> = MutableStateFlow(emptyMap())

    private var localAudioVolume = 0
    private var connectionEvent: CallSessionConnectionEvent? = null

    /**
     * Entries are matched by sessionId, and the list is always replaced rather than mutated, so
     * every publish hands the flow a new list.
     */
    private var remoteMembers: List<Member> = emptyList()
    private var remoteVolumes: Map<String, Int> = emptyMap()

    /**
     * Reflects only the most recent connection event, so RECONNECTING, DISCONNECTED or FAILED all
     * read as false.
     */
    val isConnected: Boolean
        get() = (connectionEvent == CallSessionConnectionEvent.CONNECTED)

    /**
     * On every CONNECTED event, the onConnected argument runs before listener?.onConnected. It
     * defaults to doing nothing.
     */
    fun createSessionListener(onConnected: () -> Unit = {}): SessionListener =
        object : SessionListener {
            override fun onLocalUserJoined(localUserSessionId: String, localUserId: String) {
                Timber.tag(TAG).d("MemberMe ($localUserId) joined with ID : $localUserSessionId")
                localMember = MemberMe(
                    sessionId = localUserSessionId,
                    userId = localUserId,
                    isModerator = localUserId == ADMIN_USER_ID
                )
                listener?.onLocalUserJoined(localUserSessionId, localUserId)
                publishMembers()
            }

            override fun onRemoteUserJoined(userSession: UserSession) {
                Timber.tag(TAG)
                    .d("Member ${userSession.userId} joined with ID : ${userSession.sessionId}")

                val member = Member(userSession.sessionId, userSession.userId, isModerator = userSession.userId == ADMIN_USER_ID)
                // A rejoin with a known sessionId drops the old entry and appends a fresh Member
                // built only from the ids and moderator flag. For example, [A, B] with B rejoining
                // becomes [A, B'], and flags set earlier on B, such as liked or muted-by-me, are
                // not carried over.
                remoteMembers.find { it.sessionId == userSession.sessionId }?.let {
                    remoteMembers = remoteMembers.minus(it)
                }
                remoteMembers = remoteMembers.plus(member)

                publishMembers()
            }

            override fun onRemoteUserLeft(
                remoteUserSessionId: String,
                reason: LeaveReason,
                description: String?
            ) {
                Timber.tag(TAG)
                    .d("Member $remoteUserSessionId left the room because of $reason - $description")

                listener?.onRemoteUserLeft(remoteUserSessionId)
                // Leaving members are kept and only flagged as disconnected, so they still appear
                // in participants. The listener is told before the new list is published.
                remoteMembers = remoteMembers.map {
                    if (it.sessionId == remoteUserSessionId) it.copy(isDisconnected = true) else it
                }

                publishMembers()
            }

            override fun onLocalUserLeft(reason: LeaveReason, description: String?) {
                Timber.tag(TAG).d("MemberMe left session because of : $reason - $description")

                // Only these three cases reach the listener. A KICK described as "reported" calls
                // onKicked, while a KICK with any other description, or a plain LEAVE without the
                // double-connection text, only marks the local member disconnected.
                when {
                    reason == LeaveReason.KICK && description in setOf(REPORTED_REASON, BANNED_REASON) -> {
                        listener?.onKicked()
                    }
                    reason == LeaveReason.LEAVE && description == DOUBLE_CONNECTION_REASON -> {
                        listener?.onLeaveRequested()
                    }
                    reason == LeaveReason.ROOM_DESTROYED -> {
                        listener?.onLeaveRequested()
                    }
                }

                // The local member is kept, flagged as disconnected, rather than cleared, so it
                // stays first in participants.
                localMember =
                    localMember?.copy(isDisconnected = true)

                publishMembers()
            }

            override fun onConnectionEvent(event: CallSessionConnectionEvent) {
                // Stored before the branches run, so isConnected already reads the new state
                // inside onConnected and the listener callback.
                connectionEvent = event
                when (event) {
                    CallSessionConnectionEvent.CONNECTING -> Timber.tag(TAG)
                        .d("SessionListener.CallSessionConnectionEvent.CONNECTING")

                    CallSessionConnectionEvent.CONNECTED -> {
                        Timber.tag(TAG)
                            .d("SessionListener.CallSessionConnectionEvent.CONNECTED")
                        onConnected()
                        listener?.onConnected()
                    }

                    CallSessionConnectionEvent.DISCONNECTED -> Timber.tag(TAG)
                        .d("SessionListener.CallSessionConnectionEvent.DISCONNECTED")

                    CallSessionConnectionEvent.RECONNECTING -> Timber.tag(TAG)
                        .d("SessionListener.CallSessionConnectionEvent.RECONNECTING")

                    CallSessionConnectionEvent.FAILED -> Timber.tag(TAG)
                        .w("SessionListener.CallSessionConnectionEvent.FAILED")
                    else -> {}
                }
            }

            override fun onLocalAudioVolumeIndication(volume: Int) {
                localAudioVolume = volume
                publishVolumes()
            }

            override fun onRemoteAudioVolumeIndication(volumes: Map<String, Int>) {
                // The incoming map replaces the previous one wholesale, so a session missing from
                // the latest report no longer has a level.
                remoteVolumes = volumes
                publishVolumes()
            }

            override fun remoteAudio(audioOn: Boolean, remoteUserSessionId: String) {
                remoteMembers = remoteMembers.map {
                    if (it.sessionId == remoteUserSessionId)
                        it.copy(isAudioEnabled = audioOn)
                    else it
                }
                publishMembers()
            }

            override fun remoteVideo(videoOn: Boolean, remoteUserSessionId: String) {
                Timber.tag(TAG).d("Remote video : $videoOn, id = : $remoteUserSessionId")
                remoteMembers = remoteMembers.map {
                    if (it.sessionId == remoteUserSessionId)
                        it.copy(isVideoEnabled = videoOn)
                    else it
                }
                publishMembers()
            }

            override fun onSessionError(error: HceError) {
                Timber.w("An error occurred in video room session : ${error.e} - ${error.description}")
                // Runs for every session error, so any error other than the room-full description
                // reports false and can clear an earlier full state.
                listener?.onRoomFullChanged(ROOM_FULL_ERROR == error.description)
            }

            override fun existingRemoteUserSessions(userSessions: List<UserSession>) {
                Timber.tag(TAG).d("Existing remote users : $userSessions")

                // Replaces the whole remote list, dropping earlier members and any liked, selected
                // or muted flags they had.
                remoteMembers = userSessions.map {
                    Member(it.sessionId, it.userId, isModerator = it.userId == ADMIN_USER_ID)
                }

                publishMembers()
            }

            // The network quality and legacy overloads below are empty, so those events change no
            // state.
            override fun onCallSessionDownlinkNetworkQuality(qualities: Map<String, CallSessionNetworkQuality>) {
            }

            override fun onCallSessionUplinkNetworkQuality(quality: CallSessionNetworkQuality) {
            }

            @Deprecated(
                "Use the new onLocalUserLeft(reason, description) method",
                ReplaceWith("onLocalUserLeft(reason, description)"),
                DeprecationLevel.WARNING
            )
            override fun onLocalUserLeft(reason: LeaveReason) {
            }

            override fun onRemoteUserJoined(remoteUserSessionId: String, remoteUserId: String) {
            }

            override fun onRemoteUserLeft(remoteUserSessionId: String, reason: LeaveReason) {
            }
        }

    /**
     * Sets liked on the member with this session id.
     */
    fun likeMember(sessionUserId: String) {
        // Only ever sets isLiked to true; nothing in this class clears it again.
        remoteMembers = remoteMembers.map {
            if (it.sessionId == sessionUserId) it.copy(isLiked = true) else it
        }

        publishMembers()
    }

    fun toggleLocalMute() {
        // A null local member stays null, so toggling before the local join has no effect beyond
        // republishing.
        localMember = localMember?.let {
            it.copy(isAudioEnabled = !it.isAudioEnabled)
        }

        publishMembers()
    }

    fun setLocalMediaState(audioEnabled: Boolean, videoEnabled: Boolean) {
        localMember = localMember?.copy(isAudioEnabled = audioEnabled, isVideoEnabled = videoEnabled)
        publishMembers()
    }

    fun toggleLocalVideo() {
        localMember = localMember?.let {
            it.copy(isVideoEnabled = !it.isVideoEnabled)
        }
        publishMembers()
    }

    fun toggleRemoteMutedByMe(sessionUserId: String) {
        remoteMembers = remoteMembers.map {
            if (it.sessionId == sessionUserId) it.copy(isMutedByMe = !it.isMutedByMe) else it
        }
        publishMembers()
    }

    /**
     * Selects the given member and clears every other selection. For example, [A selected, B, C]
     * with B becomes [A, B selected, C]; only entries whose flag changes are copied.
     */
    fun selectOnlyRemoteMember(sessionUserId: String) {
        remoteMembers = remoteMembers.map {
            when {
                it.sessionId == sessionUserId -> it.copy(isSelected = true)
                it.isSelected -> it.copy(isSelected = false)
                else -> it
            }
        }
        publishMembers()
    }

    /**
     * Clears the selection of just this member, leaving any other selected members as they are.
     */
    fun resetRemoteMember(sessionUserId: String) {
        remoteMembers = remoteMembers.map {
            if (it.sessionId == sessionUserId) it.copy(isSelected = false) else it
        }
        publishMembers()
    }

    /**
     * Unlike selectOnlyRemoteMember, other selected members keep their selection here.
     */
    fun selectRemoteMember(sessionUserId: String) {
        remoteMembers = remoteMembers.map {
            if (it.sessionId == sessionUserId) it.copy(isSelected = true) else it
        }
        publishMembers()
    }

    /**
     * Clears every selection, unlike resetRemoteMember, which targets one session id.
     */
    fun resetHighlightedMembers() {
        remoteMembers = remoteMembers.map {
            if (it.isSelected) it.copy(isSelected = false) else it
        }
        publishMembers()
    }

    fun clearLocalVideo() {
        localMember = localMember?.copy(isVideoEnabled = false)
        publishMembers()
    }

    fun clearLocalAudio() {
        localMember = localMember?.copy(isAudioEnabled = false)
        publishMembers()
    }

    private fun publishMembers() {
        // The local member, when present, is always at index 0, followed by remote members in join
        // order.
        participants.value = listOfNotNull(localMember) + remoteMembers
    }

    private fun publishVolumes() {
        // Map plus lets right-hand entries win, so if the remote map also holds the local session
        // id, the remote value replaces localAudioVolume.
        localMember?.also {
            audioLevels.value = mapOf(it.sessionId to localAudioVolume) + remoteVolumes
        }
    }

    /**
     * Zeroes the stored volumes and emits an empty participants list, because both the local
     * member and remote list are cleared first.
     */
    fun reset() {
        localMember = null
        remoteMembers = emptyList()
        localAudioVolume = 0
        remoteVolumes = emptyMap()
        publishMembers()
        publishVolumes()
    }

    /**
     * Both lookups use first, which throws NoSuchElementException when no remote member matches.
     */
    fun getMemberBySessionId(sessionUserId: String): Member =
        remoteMembers.first { it.sessionId == sessionUserId }

    fun getMemberByAboId(aboId: String): Member =
        remoteMembers.first { it.userId == aboId }

    // Matches on the member's user id and also turns off its audio and video
    fun updateAboState(aboId: String) {
        // Every remote member with this user id, across all its sessions, is blocked and has audio
        // and video turned off in one copy.
        remoteMembers = remoteMembers.map {
            if (it.userId == aboId) it.copy(isAudioEnabled = false, isVideoEnabled = false, isBlocked = true) else it
        }
        publishMembers()
    }
}
