/*
 * Contract for fetching the participants currently in a room, limited to the given aboIds.
 * Implementations may throw any Throwable.
 */
package app.room.participants

import net.jalvivia.android.api.xl.models.liverooms.JsonCurrentParticipants

interface CurrentParticipantsSource {
    @Throws(Throwable::class)
    fun getCurrentParticipants(roomId: String, aboIds: List<String>): JsonCurrentParticipants
}
