/*
 * Passes per-user remote bitrate info to the call room once the engine is initialized, joined and
 * has remote video enabled. A failed check or a room exception is logged, and the update is
 * dropped.
 */
package app.chat

import app.chat.CallManager.callRoom
import app.chat.CallManager.checkInitialized
import app.chat.CallManager.checkJoinedChannel
import app.chat.CallManager.checkRemoteVideoEnabled
import logging.Logger

internal class RemoteBitrateUpdateTask(
    private val bitrates: List<RemoteBitrateInfo>
) : () -> Unit {

    override fun invoke() {
        try {
            checkInitialized()
            checkJoinedChannel()
            checkRemoteVideoEnabled()
            Logger.info("setRemoteBitrateInfo size : ${bitrates.size}")
            callRoom?.setRemoteBitrateInfo(bitrates)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
