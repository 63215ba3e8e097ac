package app.rtc

import org.webrtc.AudioTrack
import rtc.AudioTrack2

/**
 * Concrete implementation of the [AudioTrack2] contract. It inherits the base wrapper for
 * basic properties and adds nothing else but a type-safe reference to the concrete delegate.
 */
class AudioTrackImpl(
    val concreteDelegate: AudioTrack
) : TrackWrapperBase(concreteDelegate), AudioTrack2
