/*
 * Detaches one remote user's video in the call room and removes that user's view and view listener
 * from CallManager's maps. Failed checks, an empty session id and exceptions are only logged,
 * never thrown.
 */
package app.chat

import app.chat.CallManager.callRoom
import app.chat.CallManager.checkInitialized
import app.chat.CallManager.checkJoinedChannel
import app.chat.CallManager.viewListeners
import app.chat.CallManager.viewMap
import logging.Logger

internal class DetachRemoteVideoTask(
    private val remoteUserSessionId: String
) : () -> Unit {

    override fun invoke() {
        detachRemoteVideo()
    }

    private fun detachRemoteVideo() {
        try {
            checkInitialized()
            checkJoinedChannel()

            if (remoteUserSessionId.isEmpty()) {
                Logger.error("Failed detachRemoteVideoView : remoteUserSessionId is empty code: ${ErrorCode2.VIEW_FAILED_DETACH_REMOTE_SESSION_ID_EMPTY.code}")
                return
            }

            Logger.info("detachRemoteVideoView : $remoteUserSessionId")
            callRoom?.detachRemoteVideo(remoteUserSessionId)
            // The view is released before its entry is removed; if the weak reference is already
            // cleared, only the map entries are removed.
            viewMap[remoteUserSessionId]?.let { it.get()?.release() }
            viewMap.remove(remoteUserSessionId)
            viewListeners.remove(remoteUserSessionId)
        } catch (e: Exception) {
            Logger.error("detachRemoteVideoView : ${e.message ?: "unknown"} code: ${ErrorCode2.VIEW_ERROR_BY_DETACH_REMOTE_VIEW.code}")
        }
    }
}
