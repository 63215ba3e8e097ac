/*
 * Asks the call room, if there is one, to disable remote video, passing enableSubsequent through
 * and false as the second flag.
 */
package app.chat

import app.chat.CallManager.callRoom
import logging.Logger

internal class DisableRemoteVideoAllTask(
    private val enableSubsequent: Boolean
) : () -> Unit {

    override fun invoke() {
        Logger.info("disableRemoteVideoAll. enableSubsequent : $enableSubsequent")
        callRoom?.disableRemoteVideo(enableSubsequent, false)
    }
}
