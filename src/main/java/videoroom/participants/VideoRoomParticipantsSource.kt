/*
 * Suspends while fetching a room's participants and returns no value.
 */
package videoroom.participants

interface VideoRoomParticipantsSource {
    suspend fun fetchParticipants(roomId: String)
}
