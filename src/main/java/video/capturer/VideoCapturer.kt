/*
 * Declares what a video capturer provides: setup with a texture helper, context and observer, then
 * starting, reformatting, stopping and disposing capture. Only stopCapture declares
 * InterruptedException.
 */
package video.capturer

import android.content.Context

interface VideoCapturer {
    fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper,
        applicationContext: Context,
        capturerObserver: CapturerObserver
    )

    fun startCapture(
        width: Int,
        height: Int,
        framerate: Int
    )

    @Throws(InterruptedException::class)
    fun stopCapture()

    fun changeCaptureFormat(
        width: Int,
        height: Int,
        framerate: Int
    )

    fun dispose()

    fun isScreencast(): Boolean
}
