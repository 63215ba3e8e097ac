/*
 * Logs, then calls the call room's single-argument disableRemoteVideo with false; without a room,
 * only the log happens.
 */
package app.chat

import app.chat.CallManager.callRoom
import logging.Logger

internal object DisableRemoteVideoSubsequentTask : () -> Unit {

    override fun invoke() {
        disableRemoteVideoSubsequent()
    }

    private fun disableRemoteVideoSubsequent() {
        Logger.info("disableRemoteVideoSubsequent")
        callRoom?.disableRemoteVideo(false)
    }
}
