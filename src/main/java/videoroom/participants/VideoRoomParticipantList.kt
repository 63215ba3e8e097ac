/*
 * Attaches an Instant timestamp to one participant info snapshot.
 */
package videoroom.participants

import java.time.Instant

data class VideoRoomParticipantList(
    val date: Instant,
    val info: VideoRoomParticipantInfo,
)
