/*
 * Events a renderer view hands to its consumer, here auto mirroring.
 */
package app.rtc.view

import io.hce.rtcengine.view.HceView

sealed class RendererEvent {
    data class SET_MIRROR_MODE_AUTO(val hceView: HceView) : RendererEvent()
}
