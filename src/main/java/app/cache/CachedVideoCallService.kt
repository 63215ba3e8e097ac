/*
 * Serves video call infos per room from a cache keyed by room id, calling the wrapped API only on
 * a miss; every other method is a plain pass-through. An entry is reused whenever getValue(roomId)
 * is non-null, since cachedResponseFor checks nothing else and isValidFor is never consulted.
 */
package app.cache

import api.endpoints.VideoCallApi
import api.response.Response2
import net.jalvivia.android.api.xl.models.videocall.JsonCall
import net.jalvivia.android.api.xl.models.videocall.JsonCallInfos
import net.jalvivia.android.api.xl.models.videocall.JsonRightsVideoCall

/**
 * A cache that cache requests about video call infos
 */
class CachedVideoCallService(private val videoCallService: VideoCallApi, private val cache: Cache<JsonCallInfos>) : VideoCallApi {

    override fun getVideoCallInfos(roomId: String) : Response2<JsonCallInfos> {
        // On a hit the caller gets a synthetic 200 with an X-Cache header. On a miss, any non-null
        // body is stored under the room id, so a fetch for room "42" is filed under "42".
        return cache.cachedResponseFor(roomId) ?: videoCallService.getVideoCallInfos(roomId).apply {
            body?.let {
                cache.store(it, roomId)
            }
        }
    }
    
    override fun createVideoCall2(receiverId: String, audioOnly: Boolean, eventOrigin: String): Response2<JsonCall> {
        return videoCallService.createVideoCall2(receiverId, audioOnly, eventOrigin)
    }
    
    override fun setVideoCallConsent(roomId: Int, consent: Boolean): Response2<Void> {
        return videoCallService.setVideoCallConsent(roomId, consent)
    }

    override fun leaveVideoCall2(roomId: String): Response2<Void> {
        return videoCallService.leaveVideoCall2(roomId)
    }

    override fun declineVideoCall(roomId: String): Response2<Void> {
        return videoCallService.declineVideoCall(roomId)
    }

    override fun getVideoCallRights(memberId: String): Response2<JsonRightsVideoCall> {
        return videoCallService.getVideoCallRights(memberId)
    }

    override fun joinVideoCall(roomId: String): Response2<JsonCall> {
        return videoCallService.joinVideoCall(roomId)
    }

}
