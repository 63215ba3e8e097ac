/*
 * Stops the screen share when one is active; otherwise logs SCREEN_SHARE_NOT_STARTED and returns.
 */
package app.chat

import app.chat.CallManager.screenSharing
import app.chat.CallManager.stopScreenShare
import logging.Logger

internal object ScreenShareResumeTask : () -> Unit {
    override fun invoke() {
        if (screenSharing.not()) {
            Logger.error("Screen Share Not Started code: ${ErrorCode2.SCREEN_SHARE_NOT_STARTED.code}")
            return
        }
        stopScreenShare()
    }
}
