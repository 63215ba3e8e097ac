package app.capture

import io.hce.rtcengine.FPS
import io.hce.rtcengine.Resolution

/**
 * Singleton holding default video capture configuration.
 */
object CaptureDefaults {
    /**
     * These are mutable global defaults, read by selectFormatAndStart.
     */
    var resolution: Resolution = Resolution.Video640x480
    var fps: FPS = FPS.FPS30
}
