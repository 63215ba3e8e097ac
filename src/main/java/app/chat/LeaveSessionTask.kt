/*
 * Ends an active screen share by clearing the screenSharing flag and stopping screen capture. When
 * the room is a GroupCallSession, it also stops the share with the given reason and message. It
 * does nothing if no share is active.
 */
package app.chat

import app.call2.GroupCallSession
import app.chat.CallManager.callRoom
import app.chat.CallManager.localVideoCapturer
import app.chat.CallManager.screenSharing
import io.hce.rtcengine.SessionListener.LeaveReason

internal class LeaveSessionTask(
    private val reason: LeaveReason,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        leaveSession()
    }

    private fun leaveSession() {
        if (screenSharing.not()) {
            return
        }
        screenSharing = false
        localVideoCapturer?.stopScreenCapture()
        callRoom.let { (it as? GroupCallSession)?.stopScreenShare(reason, message) }
    }
}
