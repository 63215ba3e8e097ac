/*
 * Notifies when an HceView has its first frame available.
 */
package io.hce.rtcengine

import io.hce.rtcengine.view.HceView

interface HceViewListener {
    fun onFirstFrameAvailable(view: HceView)
}
