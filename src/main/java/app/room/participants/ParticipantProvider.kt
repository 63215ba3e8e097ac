/*
 * Contract that returns a room's participants as SimpleMember values and reports failures as
 * VideoRoomParticipantException.
 */
package app.room.participants

import net.jalvivia.android.live.video.room.member.VideoRoomParticipantException
import member.model.SimpleMember

interface ParticipantProvider {

    @Throws(VideoRoomParticipantException::class)
    fun getParticipants(roomId: String, aboIds: List<String>): List<SimpleMember>

}
