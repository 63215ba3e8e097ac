/*
 * Starts screen sharing. It validates the configuration, prepares the group session, then starts
 * projection capture into the local track's video source and sets the screenSharing flag. Only
 * validation failures reach the listener, on the main thread; later steps return or throw without
 * a callback.
 */
package app.chat

import android.media.projection.MediaProjection
import io.hce.rtcengine.screenshare.ScreenShareListener
import io.hce.rtcengine.screenshare.ScreenShareOptions
import io.hce.rtcengine.HceError
import app.call2.GroupCallSession
import app.chat.CallManager.callRoom
import app.chat.CallManager.createScreenCaptureConfig
import app.chat.CallManager.localAudioTrack
import app.chat.CallManager.localVideoCapturer
import app.chat.CallManager.screenShareListenerProxy
import app.chat.CallManager.screenSharing
import app.chat.CallManager.validateScreenShare
import app.chat.CallManager.videoContextProvider
import app.chat.ThreadDispatcher.runOnMainThread

internal class ScreenShareStartTask(
    private val options: ScreenShareOptions,
    private val listener: ScreenShareListener,
    private val projection: MediaProjection
) : () -> Unit {

    override fun invoke() {
        startScreenShare()
    }

    private fun startScreenShare() {
        try {
            validateScreenShare(options.configuration)
        } catch (e: Exception) {
            runOnMainThread {
                listener.onError(
                    HceError(
                        HceError.Code.SCREEN_SHARE_START_FAILED,
                        e.message ?: "Unknown",
                        e
                    )
                )
            }
            return
        }

        // Requires a local track; a null localAudioTrack throws here, outside the try above.
        val audioTrack = localAudioTrack!!
        val videoSource = audioTrack.getVideoSource()
        // The delegate is set before preparing, so it stays set even if prepareScreenShare returns
        // false; the projection stop callback reports errors through this proxy.
        screenShareListenerProxy.delegate = listener
        // The cast throws for a null room or any room that is not a GroupCallSession.
        if ((callRoom as GroupCallSession).prepareScreenShare(options.useLeaderVideo).not()) return
        localVideoCapturer?.startScreenCapture(
            projection,
            MediaProjectionStopCallback(),
            videoContextProvider.getContext(),
            videoSource.getCapturerObserver(),
            createScreenCaptureConfig(options.configuration, videoSource)
        )
        screenSharing = true
    }
}
