package rtc

import video.capturer.CapturerObserver

/**
 * A video source that capturers feed frames into through capturerObserver.
 */
interface LocalVideoSource : ManagedResource {
    val capturerObserver: CapturerObserver
    fun adaptOutputFormat(width: Int, height: Int, fps: Int)
}
