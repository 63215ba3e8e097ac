/*
 * Adapts an org.webrtc VideoSource to the app's LocalVideoSource interface. Capturer events pass
 * through one observer per wrapper, which forwards each call to the source's own capturer
 * observer. Dispose and format adaptation go straight to the source, and getSource returns it for
 * library calls.
 */
package app.rtc

import org.webrtc.VideoFrame
import org.webrtc.VideoSource

import rtc.LocalVideoSource

import video.capturer.CapturerObserver

class VideoSourceWrapper(private val source: VideoSource) : LocalVideoSource {
    private val observer =
        object : CapturerObserver {
            override fun onCapturerStarted(success: Boolean) =
                source.capturerObserver.onCapturerStarted(success)

            override fun onCapturerStopped() = source.capturerObserver.onCapturerStopped()

            override fun onFrameCaptured(frame: VideoFrame) =
                source.capturerObserver.onFrameCaptured(frame)
        }

    override val capturerObserver: CapturerObserver
        get() = observer

    fun getSource(): VideoSource = source

    override fun dispose() = source.dispose()

    override fun adaptOutputFormat(width: Int, height: Int, fps: Int) =
        source.adaptOutputFormat(width, height, fps)
}
