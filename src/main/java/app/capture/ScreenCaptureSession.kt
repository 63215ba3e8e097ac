/*
 * Screen capture begins as soon as this object is built: the constructor creates a ScreenCapturer
 * and starts it at the given width and height. stop hands off to the capturer's stopCapture, which
 * also stops the media projection.
 */
package app.capture

import android.media.projection.MediaProjection
import android.util.Size
import video.capturer.CapturerObserver
import video.capturer.SurfaceTextureHelper

class ScreenCaptureSession(
    mediaProjection: MediaProjection,
    mediaProjectionCallback: MediaProjection.Callback,
    surfaceTextureHelper: SurfaceTextureHelper,
    capturerObserver: CapturerObserver,
    size: Size
) {
    private val capturer = ScreenCapturer(
        mediaProjection,
        mediaProjectionCallback,
        surfaceTextureHelper,
        capturerObserver
    ).apply {
        startCapture(size.width, size.height)
    }

    fun stop() {
        capturer.stopCapture()
    }

}
