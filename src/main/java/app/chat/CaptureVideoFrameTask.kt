/*
 * Captures one local video frame for the current session and hands it, through the capturer, to a
 * CaptureVideoFrameListener. Check failures and capture exceptions reach the listener on the main
 * thread, with an error code chosen from the exception message.
 */
package app.chat

import io.hce.rtcengine.CaptureVideoFrameListener
import io.hce.rtcengine.HceError
import app.chat.CallManager.callRoom
import app.chat.CallManager.checkInitialized
import app.chat.CallManager.checkJoinedChannel
import app.chat.CallManager.localVideoCapturer
import app.chat.ThreadDispatcher.runOnMainThread

internal class CaptureVideoFrameTask(
    private val listener: CaptureVideoFrameListener
) : () -> Unit {

    override fun invoke() {
        captureLocalVideo()
    }

    private fun captureLocalVideo() {
        try {
            checkInitialized()
            checkJoinedChannel()

            // Session id of the joined room; it falls back to an empty string when there is no
            // room or join config.
            val uid = callRoom?.getJoinConfig()?.sessionId ?: ""
            // With no capturer, nothing is captured and the listener is never called.
            localVideoCapturer?.captureVideoFrame(uid, listener)
        } catch (e: Exception) {
            runOnMainThread {
                // The message must equal a code name exactly, so the message "NOT_JOINED" maps to
                // NOT_JOINED, while any other message, including null, maps to CAPTURE_ERROR.
                when (e.message) {
                    HceError.Code.NOT_INITIALIZED.name -> {
                        listener.onError(
                            HceError(HceError.Code.NOT_INITIALIZED, "Not Initialized.", e)
                        )
                    }
                    HceError.Code.NOT_JOINED.name -> {
                        listener.onError(
                            HceError(HceError.Code.NOT_JOINED, "Not Joined", e)
                        )
                    }
                    else-> {
                        listener.onError(
                            HceError(
                                HceError.Code.CAPTURE_ERROR,
                                "local capture failed $e",
                                e
                            )
                        )
                    }
                }
            }
        }
    }
}
