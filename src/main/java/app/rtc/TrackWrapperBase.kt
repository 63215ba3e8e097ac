package app.rtc

import org.webrtc.MediaStreamTrack
import rtc.MediaTrack

/**
 * A base wrapper that implements the generic [MediaTrack] contract for any
 * [MediaStreamTrack] from the WebRTC SDK (e.g., [AudioTrack] or [VideoTrack]).
 * It handles the common functionality that is identical for all media tracks.
 */
open class TrackWrapperBase(val delegate: MediaStreamTrack) : MediaTrack {
    override fun getId(): String = delegate.id()
    override fun isEnabled(): Boolean = delegate.enabled()
    /**
     * An AudioTrackImpl passes this same object as concreteDelegate, so disposing here disposes
     * that reference too.
     */
    override fun dispose() = delegate.dispose()
    override fun setEnabled(enable: Boolean): Boolean = delegate.setEnabled(enable)
    override fun getKind(): String = delegate.kind()
}
