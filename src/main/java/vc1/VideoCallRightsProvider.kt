/*
 * Looks up video-call rights for an aboId with index syntax; failures throw
 * VideoCallAccessStoreException.
 */
package vc1

import net.jalvivia.android.api.xl.models.videocall.JsonRightsVideoCall
import net.jalvivia.android.video.call.menu.toolbar.store.VideoCallAccessStoreException

interface VideoCallRightsProvider {

    @Throws(VideoCallAccessStoreException::class)
    operator fun get(aboId: String): JsonRightsVideoCall
}
