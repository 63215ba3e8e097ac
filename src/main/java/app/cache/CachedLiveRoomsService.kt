/*
 * Serves live rooms from a cache when it is valid, and otherwise fetches and stores them; all
 * other room calls pass straight to the wrapped LiveRoomService.
 */
package app.cache

import api.response.Response2
import net.jalvivia.android.api.xl.models.liverooms.JsonLiveRooms
import net.jalvivia.android.api.xl.models.liverooms.UserAction
import api.endpoints.LiveRoomService
import java.util.concurrent.locks.Lock
import kotlin.concurrent.withLock

class CachedLiveRoomsService(
    private val service: LiveRoomService,
    private val cache: Cache<JsonLiveRooms>,
    private val lock: Lock
) : LiveRoomService {

    /**
     * Only a non-null body is stored, and the response is returned as is.
     */
    private fun fetchRooms(): Response2<JsonLiveRooms> {
        return service.getRooms().also {
            it.body?.let { body -> cache.setValue(body) }
        }
    }

    /**
     * Holding the lock across fetchRooms means a caller waiting here checks the cache only after
     * the previous fetch has stored its body. A valid cache that yields a null cachedResponse
     * still falls back to a fetch.
     */
    override fun getRooms(): Response2<JsonLiveRooms> = lock.withLock {
        val response = if (cache.isValid()) {
            cache.cachedResponse()
        } else {
            null
        }
        (response ?: fetchRooms())
    }

    override fun leaveRoom(roomId: String, userToken: String) = service.leaveRoom(roomId, userToken)

    override fun getRoomConfiguration(roomId: String, websocketSessionId: String?) = service.getRoomConfiguration(roomId, websocketSessionId)

    override fun sendChoices(roomId: String, aboIds: List<Int>) = service.sendChoices(roomId, aboIds)

    override fun getCurrentParticipants(roomId: String, aboIds: String) = service.getCurrentParticipants(roomId, aboIds)

    override fun getMatch(roomId: String) = service.getMatch(roomId)

    override fun getRoomPastParticipants(roomId: String) = service.getRoomPastParticipants(roomId)

    override fun trackUserAction(userAction: UserAction) = service.trackUserAction(userAction)
}
