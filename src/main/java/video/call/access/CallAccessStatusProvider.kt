/*
 * Maps a member's video call access to a CallAccessState. While live, the answer is EMPTY and the
 * rights store is not queried. Otherwise the store's status is translated, and any unmatched
 * status becomes EMPTY.
 */
package video.call.access

import net.jalvivia.android.api.xl.models.videocall.AccessStatus
import net.jalvivia.android.video.call.menu.toolbar.core.VideoCallAccessException
import net.jalvivia.android.video.call.menu.toolbar.store.VideoCallAccessStoreException
import videocall.menu.CallAccessProvider
import videocall.menu.CallAccessState
import live.store.LiveStore
import vc1.VideoCallRightsProvider

class CallAccessStatusProvider(
    private val store: VideoCallRightsProvider,
    private val liveStore: LiveStore
) : CallAccessProvider {

    override fun get(aboId: String): CallAccessState {
        return try {
            if (liveStore.isLive)
                CallAccessState.EMPTY
            else when (store.get(aboId).video_call_status) {
                AccessStatus.ENABLED -> CallAccessState.ENABLED
                AccessStatus.DISABLED -> CallAccessState.DISABLED
                AccessStatus.OFFLINE -> CallAccessState.OFFLINE
                else -> CallAccessState.EMPTY
            }
        } catch (e: VideoCallAccessStoreException) {
            // Callers see only VideoCallAccessException, with the store exception kept as its
            // cause.
            throw VideoCallAccessException(cause = e)
        }
    }

}
