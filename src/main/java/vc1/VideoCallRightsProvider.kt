package vc1

import net.jalvivia.android.api.xl.models.videocall.JsonRightsVideoCall

/**
 * Supports indexing syntax, rights[aboId], and may throw when rights cannot be obtained.
 */
interface VideoCallRightsProvider {

    @Throws(VideoCallAccessStoreException::class)
    operator fun get(aboId: String): JsonRightsVideoCall
}
