/*
 * Mirrors the screen from a MediaProjection into a virtual display that draws onto the
 * SurfaceTextureHelper's surface texture, and forwards each frame to the CapturerObserver.
 * startCapture registers the projection callback, builds the display and the frame listener, and
 * starts a periodic timer that reports frozen frames. resize rebuilds the display at a new size,
 * and stopCapture tears everything down. Both block the caller while their work runs at the front
 * of the helper's handler queue.
 */
package app.capture

import analytics2.scheduleTimer
import android.annotation.TargetApi
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.projection.MediaProjection
import android.os.Build
import android.os.SystemClock
import android.view.Surface
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.webrtc.ThreadUtils
import org.webrtc.VideoSink
import video.capturer.CapturerObserver
import video.capturer.SurfaceTextureHelper

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ScreenCapturer(
        private val mediaProjection: MediaProjection,
        private val mediaProjectionCallback: MediaProjection.Callback,
        private val surfaceTextureHelper: SurfaceTextureHelper,
        private val capturerObserver: CapturerObserver
) {
    private var virtualDisplay: VirtualDisplay? = null
    private var displaySurface: Surface? = null
    private var freezeTimer: TimerTask? = null
    /**
     * Long.MAX_VALUE means no frame has arrived yet. The current time minus this value is
     * negative, so no freeze is reported until the first frame arrives.
     */
    private var lastFrameTimeNanos = Long.MAX_VALUE

    companion object{

        private const val DISPLAY_FLAGS = (DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC
                or DisplayManager.VIRTUAL_DISPLAY_FLAG_PRESENTATION)
        private const val DISPLAY_DPI = 400
    }
    /**
     * The timer is cancelled first, so no freeze check runs during teardown. The callback is
     * unregistered before stop, so it is not told about this stop.
     */
    fun stopCapture() = ThreadUtils.invokeAtFrontUninterruptibly(surfaceTextureHelper.handler, Runnable {
        freezeTimer?.cancel()
        freezeTimer = null
        lastFrameTimeNanos = Long.MAX_VALUE
        surfaceTextureHelper.stopListening()
        surfaceTextureHelper.dispose()
        capturerObserver.onCapturerStopped()
        virtualDisplay?.release()
        virtualDisplay = null
        displaySurface?.release()
        displaySurface = null
        mediaProjection.unregisterCallback(mediaProjectionCallback)
        mediaProjection.stop()
    })

    fun resize(width: Int, height: Int) {
        // Does nothing when no display exists. Inside run, release() releases the old virtual
        // display before its surface is replaced.
        virtualDisplay?.run {
            ThreadUtils.invokeAtFrontUninterruptibly(surfaceTextureHelper.handler, Runnable {
                release()
                displaySurface?.release()
                createVirtualDisplay(width, height)
            })
        }
    }

    private fun createVirtualDisplay(width: Int, height: Int) {
        // The texture size is set to match the display, so frames come out at width by height.
        surfaceTextureHelper.setTextureSize(width, height)
        displaySurface = Surface(surfaceTextureHelper.surfaceTexture)
        virtualDisplay = mediaProjection.createVirtualDisplay(
                "WebRTC_ScreenCapture",
                width,
                height,
                DISPLAY_DPI,
                DISPLAY_FLAGS,
                displaySurface,
                null /* callback */,
                null /* callback handler */
        )
    }

    fun startCapture(width: Int, height: Int) {
        // The projection callback is delivered on the helper's handler thread, the same thread
        // used by stopCapture and resize.
        mediaProjection.registerCallback(mediaProjectionCallback, surfaceTextureHelper.handler)
        createVirtualDisplay(width, height)
        // Success is reported as soon as the display is created, before any frame has arrived.
        capturerObserver.onCapturerStarted(true)
        surfaceTextureHelper.run {
            addListener(VideoSink { frame ->
                lastFrameTimeNanos = SystemClock.elapsedRealtimeNanos()
                capturerObserver.onFrameCaptured(frame)
            })
            // Reports frozen frames when no frame has arrived for more than 500 ms
            freezeTimer = object : TimerTask() {
                override fun run() {
                    // The check is posted to the helper's handler, so it reads lastFrameTimeNanos
                    // on that thread.
                    surfaceTextureHelper.handler.post {
                        // Example: a last frame at 10.0 s and a check at 10.7 s give 700 ms, which
                        // is above 500 ms, so 700,000,000 ns is reported.
                        val frozenTime = SystemClock.elapsedRealtimeNanos() - lastFrameTimeNanos
                        if (frozenTime > TimeUnit.MILLISECONDS.toNanos(500)) {
                            surfaceTextureHelper.reportFrozenFrames(frozenTime)
                        }
                    }
                }
            }.apply {
                scheduleTimer(this, 1000, 200)
            }
        }
    }
}
