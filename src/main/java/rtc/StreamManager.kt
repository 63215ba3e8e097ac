/*
 * Declares the manager behind local camera, screen and audio media and behind streams stored under
 * msId strings. Callers register streams and video sinks by those ids, read or toggle audio and
 * video per stream, and drive capture through startCapture, stop and reset.
 */
package rtc

import org.webrtc.VideoSink

interface StreamManager
{
    fun addSink(msId: String, videoSink: VideoSink)
    fun addStream(msId: String, stream: MediaStream2)
    fun getAudioTrack(): AudioTrack2
    fun createLocalStream(withVideo: Boolean, withAudio: Boolean): MediaStream2
    fun createStream(withVideo: Boolean, withAudio: Boolean): MediaStream2
    fun dispose()
    fun getScreenSource(): LocalVideoSource
    fun getScreenTrack(): VideoTrackContract
    fun getScreenStream(): MediaStream2
    fun getLocalStreamId(): String
    fun getMediaStream(): MediaStream2
    fun getScreenStreamId(): String
    fun getTrack(): VideoTrackContract
    // Takes a track id and returns the id of the stream that holds it.
    fun getTrackStreamId(tId: String): String
    fun getVideoSource(): LocalVideoSource
    fun getVideoTrack(): VideoTrackContract
    // Once this is true, the provider builds a new manager.
    fun isDisposed(): Boolean
    fun isStreamVideoEnabled(msId: String): Boolean
    fun isStreamAudioEnabled(msId: String): Boolean
    // Lets callers check an msId before making the per-stream calls.
    fun isKnownStream(msId: String): Boolean
    fun removeSink(msId: String, videoSink: VideoSink)
    fun removeStream(msId: String)
    // setStreamVideoEnabled and setStreamAudioEnabled both take a stream id, not a track id.
    fun setStreamVideoEnabled(msId: String, enabled: Boolean)
    fun setStreamAudioEnabled(msId: String, enabled: Boolean)
    fun reset()
    fun startCapture()
    fun stop()
}
