package io.hce.rtcengine

import android.graphics.YuvImage

/**
 * Receives one captured video frame of a session (the image and its rotation in degrees), or the
 * error that prevented the capture.
 */
interface CaptureVideoFrameListener {
    fun onCaptured(sessionId: String, image: YuvImage, rotation: Int)
    fun onError(error: HceError)
}
