package app.rtc

import org.webrtc.MediaStream
import rtc.AudioTrack2
import rtc.MediaStream2
import rtc.VideoTrackContract

/**
 * Concrete implementation of the [MediaStream2] contract.
 * This class wraps the native `org.webrtc.MediaStream` and provides access to its
 * underlying audio and video tracks.
 */
class MediaStreamImpl(val delegate: MediaStream) : MediaStream2 {

    override fun getId(): String = delegate.id
    override fun dispose() = delegate.dispose()

    // Provides a type-safe way to add a video track.
    override fun addVideoTrack(track: VideoTrackContract) {
        // Only VideoTrackWrapper instances are accepted; any other VideoTrackContract throws
        // IllegalStateException.
        val wrapper = track as? VideoTrackWrapper ?: throw IllegalStateException("Check failed.")
        delegate.addTrack(wrapper.getTrack())
    }

    // Provides a type-safe way to add an audio track.
    override fun addAudioTrack(track: AudioTrack2) {
        // A plain TrackWrapperBase, such as one returned by a receiver, is not an AudioTrackImpl
        // and throws here.
        val impl = track as? AudioTrackImpl ?: throw IllegalStateException("Check failed.")
        delegate.addTrack(impl.concreteDelegate)
    }

    override fun getVideoTracks(): List<VideoTrackContract> {
        // New wrappers are created per call, so the same native track gets a different wrapper
        // each time.
        return delegate.videoTracks.map { VideoTrackWrapper(it) }
    }

    /**
     * Returns a list of all audio tracks contained in the stream, wrapped in
     * our abstract [AudioTrack2] contract.
     *
     * @return A list of [AudioTrack2] instances.
     */
    override fun getAudioTracks(): List<AudioTrack2> {
        return delegate.audioTracks.map { AudioTrackImpl(it) }
    }
}
