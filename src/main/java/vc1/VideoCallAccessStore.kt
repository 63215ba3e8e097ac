/*
 * Caches video-call rights per aboId in front of VideoCallApi and calls registered callbacks
 * whenever the cached map changes. get returns a cached entry, or fetches, stores and returns a
 * new one. refresh drops one entry unless its status is ENABLED, and invalidate clears them all.
 * Each change builds a new map or observer list and assigns it rather than editing the old one in
 * place.
 */
package vc1

import api.endpoints.VideoCallApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.videocall.AccessStatus
import net.jalvivia.android.api.xl.models.videocall.JsonRightsVideoCall
import net.jalvivia.android.video.call.menu.toolbar.store.VideoCallAccessStoreException

class VideoCallAccessStore(
    private val service: VideoCallApi
) : VideoCallAccessStoreApi {

    private var rightsCache: Map<String, JsonRightsVideoCall> = mutableMapOf()

    /**
     * Every failure path ends in VideoCallAccessStoreException: an XlException from the call, a
     * response that is not successful (with its code), or a null body. Because the outer catch
     * also catches the null-body exception, that case reaches callers as "Parsing error".
     */
    @Throws(VideoCallAccessStoreException::class)
    protected fun fetchRights(aboId: String): JsonRightsVideoCall {
        val response = try {
            service.getVideoCallRights(aboId)
        } catch (e: XlException) {
            throw VideoCallAccessStoreException(
                "Network error",
                e
            )
        }

        if (response.isSuccessful.not()) throw VideoCallAccessStoreException(
            "Request not successful (${response.code})",
            response.cause
        )

        try {
            return response.body ?: throw VideoCallAccessStoreException(
                "Body is null",
                response.cause
            )
        } catch (e: Throwable) {
            throw VideoCallAccessStoreException(
                "Parsing error",
                e
            )
        }
    }

    @Throws(VideoCallAccessStoreException::class)
    override fun get(aboId: String): JsonRightsVideoCall {
        // A cached entry skips the network. If fetchRights throws, done never runs, so nothing is
        // cached.
        return rightsCache[aboId] ?: done(aboId, fetchRights(aboId))
    }

    override fun refresh(aboId: String) {
        // ENABLED entries stay cached. Any other status leads to removal, and a missing key leaves
        // the map equal, so no observer fires.
        if (rightsCache[aboId]?.video_call_status != AccessStatus.ENABLED) {
            updateCache(rightsCache - aboId)
        }
    }

    override fun invalidate() {
        updateCache(mapOf())
    }

    private fun done(aboId: String, goan: JsonRightsVideoCall): JsonRightsVideoCall {
        updateCache(rightsCache + (aboId to goan))
        return goan
    }

    private var observers: List<() -> Unit> = listOf()

    private fun updateCache(newCache: Map<String, JsonRightsVideoCall>) {
        // Observers run after the new map is assigned, so a callback reading the cache sees the new
        // contents.
        val changed = rightsCache != newCache
        rightsCache = newCache
        if (changed) {
            observers.forEach { it() }
        }
    }

    override fun addObserver(observer: () -> Unit) {
        observers = observers + observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers = observers - observer
    }
}
