/*
 * Wraps another CurrentParticipantsSource with a single-entry cache of its last result. It answers
 * from the cache when that result already lists every requested aboId, and fetches otherwise.
 */
package app.room.participants

import net.jalvivia.android.api.xl.models.liverooms.JsonCurrentParticipants

internal class CachingParticipantsProvider(
    private val provider: CurrentParticipantsSource
) : CurrentParticipantsSource {
    /**
     * Only one result is kept, and it is not keyed by roomId. Each fetch replaces it.
     */
    private var cachedParticipants: JsonCurrentParticipants? = null

    @Throws(Throwable::class)
    override fun getCurrentParticipants(roomId: String, aboIds: List<String>): JsonCurrentParticipants {
        // An empty request returns an empty result without touching the cache or the provider.
        if (aboIds.isEmpty()) {
            return JsonCurrentParticipants()
        }
        // Serve from the cache only when it holds every requested member
        cachedParticipants?.takeIf { !this.isCacheIncomplete(it, aboIds) }?.run {
            // For example, with a,b,c cached, a request for [a,c] returns a copy holding only a
            // and c. A request for [a,d] goes to the provider.
            return this.copy(attendees = attendees.filter { it.aboId in aboIds })
        }
        return provider.getCurrentParticipants(roomId, aboIds)
            .also { cachedParticipants = it }
    }

    private fun isCacheIncomplete(participants: JsonCurrentParticipants, aboIds: List<String>): Boolean {
        val idsOfCachedParticipants = participants.attendees.map { it.aboId }
        return !idsOfCachedParticipants.containsAll(aboIds)
    }
}
