package io.hce.rtcengine.device

import android.graphics.Matrix

/**
 * Processes camera texture frames (installed through HceMediaController.setVideoFrameProcessor):
 * told the input texture, its size, transform and rotation when they change, and released at the end.
 */
interface VideoFrameProcessor {
    fun onSetup(inputTextureId: Int, inputWidth: Int, inputHeight: Int, transformMatrix: Matrix, inputRotation: Int)

    fun onRelease()
}
