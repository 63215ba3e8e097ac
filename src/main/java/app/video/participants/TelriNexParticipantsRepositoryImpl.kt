/*
 * Builds participant info for a room from the store's member list and keeps it current.
 * observeParticipants combines session.participants with the room id to build the list, then
 * combines the result with session.audioLevels. A new value on either flow therefore emits a fresh
 * VideoRoomParticipantInfo with volumes applied. buildParticipantList drops moderators, fetches
 * profile details from the provider and merges them per member.
 */
package app.video.participants

import app.room.participants.ParticipantProvider
import app.session.member.MemberState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber
import member.model.SimpleMember
import member.model.VideoRoomInfo
import net.jalvivia.android.live.video.room.member.VideoRoomParticipantException
import net.jalvivia.android.live.video.room.participants.api.core.VideoRoomParticipantsException
import videoroom.participants.VideoRoomParticipant
import videoroom.participants.VideoRoomParticipantInfo
import videoroom.participants.VideoRoomParticipantsRepository
import renledor.RenleDorStore

class TelriNexParticipantsRepositoryImpl(
    private val provider: ParticipantProvider,
    private val session: RenleDorStore,
) : VideoRoomParticipantsRepository {

    override fun observeParticipants(roomId: String): Flow<VideoRoomParticipantInfo> {
        // flowOf(roomId) emits only once, so this step runs again only when participants change.
        // The lambda's roomId shadows the parameter with the same value.
        return session.participants.combine(flowOf(roomId)) { members, roomId ->
            buildParticipantList(
                members,
                roomId,
            )
        }.combine(session.audioLevels) { usersWithoutLevels, usersWithLevels ->
            applyVolumes(usersWithoutLevels, usersWithLevels)
        }
    }

    /**
     * Sets each participant's volumeAverage from the level stored under its sessionUserId. For
     * example, levels {"s1" to 40} with participants s1 and s2 give 40 and 0.
     */
    fun applyVolumes(
        info: VideoRoomParticipantInfo,
        usersVolumes: Map<String, Int>,
    ): VideoRoomParticipantInfo {
        Timber
            .tag("VideoRoom")
            .i("Volumes: $usersVolumes")
        return info.copy(participants = info.participants.map { roomInfo ->
            // Participants without a reported level fall back to silence
            val audioLevel = usersVolumes.getOrDefault(roomInfo.sessionUserId, 0)
            roomInfo.copy(
                volumeAverage = audioLevel,
            )
        })
    }

    /**
     * Fetches details once for all non-moderator user ids, then gives each member the first entry
     * whose aboId matches. Members with no match keep null profile fields and false like flags. A
     * VideoRoomParticipantException is rethrown wrapped.
     */
    fun buildParticipantList(members: List<MemberState>, roomId: String): VideoRoomParticipantInfo {
        Timber
            .tag("VideoRoom")
            .i("RenleDor: $members")
        // This is read before moderators are filtered out, so the flag holds even though
        // moderators never become participants.
        val isModeratorConnected = members.any { it.isModerator }
        return try {
            val memberList = members.filter {
                !it.isModerator
            }
            val participantInfo = provider.getParticipants(roomId, memberList.map { it.userId })
            val participants = memberList.map { member ->
                val info = participantInfo.firstOrNull { it.aboId == member.userId }
                VideoRoomParticipant(
                    sessionUserId = member.sessionId,
                    aboId = member.userId,
                    nickname = info?.nickname,
                    age = info?.age,
                    cityName = info?.cityName,
                    picture = info?.image,
                    blurredPicture = info?.blurredImage,
                    gender = info?.gender,
                    audioEnabled = member.isAudioEnabled,
                    videoEnabled = member.isVideoEnabled,
                    isMutedByMe = member is MemberState.Member && member.isMutedByMe,
                    isBlockedByMe = member is MemberState.Member && (info?.isBlockedByMe == true || member.isBlocked),
                    isLocal = member is MemberState.MemberMe,
                    canReceiveInteractionsFromMe = isHighlighted(member, info),
                    isSelected = member is MemberState.Member && member.isSelected,
                    isLiked = info?.isLiked ?: false,
                    isBelleVo = info?.isBelleVo ?: false,
                    room = info?.roomInfo?.let {
                        VideoRoomInfo(it.pseudo)
                    },
                    isDisconnected = member.isDisconnected
                )
            }
            VideoRoomParticipantInfo(participants, isModeratorConnected)
        } catch (e: VideoRoomParticipantException) {
            throw VideoRoomParticipantsException(throwable = e)
        }
    }

    /**
     * True only for a MemberState.Member whose info is present, match-compatible and blocked in
     * neither direction.
     */
    fun isHighlighted(
        member: MemberState,
        info: SimpleMember?,
    ): Boolean {
        return member is MemberState.Member
                && info != null
                && info.matchCompatibility
                && !info.isBlockedByMe
                && !info.isBlockedByOther
    }
}
