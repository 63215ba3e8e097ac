/*
 * Contract for resolving a callee's CallAccessState; it may throw VideoCallAccessException.
 */
package videocall.menu

import net.jalvivia.android.video.call.menu.toolbar.core.VideoCallAccessException

interface CallAccessProvider {
    @kotlin.jvm.Throws(VideoCallAccessException::class)
    fun get(callTo: String): CallAccessState
}
