/*
 * When the MediaProjection stops, logs an error and posts a SCREEN_SHARE_ERROR to the screen share
 * listener on the main thread. It then stops the screen share.
 */
package app.chat

import android.media.projection.MediaProjection
import app.chat.CallManager.stopScreenShare
import app.chat.ThreadDispatcher.runOnMainThread
import logging.Logger

internal class MediaProjectionStopCallback : MediaProjection.Callback() {

    override fun onStop() {
        val message = "MediaProjection Stopped"
        Logger.error("$message code: ${ErrorCode2.SCREEN_SHARE_CAPTURER_STOPPED}")
        runOnMainThread(MediaProjectionStopErrorTask(message))
        stopScreenShare()
    }
}
