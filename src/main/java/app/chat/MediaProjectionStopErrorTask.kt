/*
 * Sends a SCREEN_SHARE_ERROR with the given message through CallManager's screen share listener
 * proxy.
 */
package app.chat

import app.chat.CallManager.screenShareListenerProxy
import io.hce.rtcengine.HceError

internal class MediaProjectionStopErrorTask(
    private val message: String
) : () -> Unit {

    override fun invoke() {
        screenShareListenerProxy.onError(HceError(HceError.Code.SCREEN_SHARE_ERROR, message))
    }
}
