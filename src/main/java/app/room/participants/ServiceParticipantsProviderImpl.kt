/*
 * Fetches participants from LiveRoomService, sending the aboIds as one comma-joined string.
 * Network errors, non-success responses and missing bodies become plain Throwables with a
 * descriptive message.
 */
package app.room.participants

import api.endpoints.LiveRoomService
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.liverooms.JsonCurrentParticipants

class ServiceParticipantsProviderImpl(
    private val service: LiveRoomService
) : CurrentParticipantsSource {
    @Throws(Throwable::class)
    override fun getCurrentParticipants(roomId: String, aboIds: List<String>): JsonCurrentParticipants {
        val response = try {
            // For example, ["a","b"] is sent as "a,b".
            service.getCurrentParticipants(roomId, aboIds.joinToString(","))
        } catch (e: XlException) {
            throw Throwable("Network error", e)
        }

        if (!response.isSuccessful) {
            throw Throwable("Request not successful (${response.code})", response.cause)
        }

        return try {
            // A null body throws "Body is null", which the catch below wraps again as "Parsing
            // error" with that throwable as the cause.
            response.body ?: throw Throwable("Body is null", response.cause)
        } catch (throwable: Throwable) {
            throw Throwable("Parsing error", throwable)
        }
    }
}
