package app.rtc

import org.webrtc.AudioSource
import rtc.ManagedResource

/** Wraps a native [AudioSource] as a [ManagedResource]. */
class AudioSourceImpl(val delegate: AudioSource) : ManagedResource {
    /**
     * Disposing releases the native source, so the wrapper must not be used afterwards.
     */
    override fun dispose() = delegate.dispose()
}
