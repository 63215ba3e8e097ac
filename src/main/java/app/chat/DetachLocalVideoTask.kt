/*
 * Detaches the local video sink, releases the render view held by weak reference and clears the
 * stored view. Any exception, including a failed initialization check, is only logged with a view
 * error code.
 */
package app.chat

import app.chat.CallManager.checkInitialized
import app.chat.CallManager.detachLocalSink
import app.chat.CallManager.renderViewRef
import app.chat.CallManager.viewRegistry
import logging.Logger

internal object DetachLocalVideoTask : () -> Unit {

    override fun invoke() {
        detachLocalVideo()
    }

    private fun detachLocalVideo() {
        try {
            checkInitialized()
            Logger.info("detachLocalVideoView")
            detachLocalSink()

            renderViewRef?.let { it.get()?.release() }
            renderViewRef = null
            viewRegistry.setView(null)
        } catch (e: Exception) {
            Logger.error("detachLocalVideoView : ${e.message ?: "unknown"} code: ${ErrorCode2.VIEW_ERROR_BY_DETACH_LOCAL_VIEW.code}")
        }
    }
}
