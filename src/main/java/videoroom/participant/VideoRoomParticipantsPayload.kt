/*
 * Mutable flags that ParticipantDiffCallback sets and the adapter reads to choose which row parts
 * to rebind.
 */
package videoroom.participant

data class VideoRoomParticipantsPayload(
    var shouldRebindAudio: Boolean = false,
    var shouldRebindVideo: Boolean = false,
    var shouldRebindIsSelected: Boolean = false,
    var shouldRebindIsLiked: Boolean = false
)
