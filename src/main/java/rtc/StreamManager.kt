package rtc

import org.webrtc.VideoSink

interface StreamManager
{
    // Sinks are keyed by stream id, so removeSink must use the same msId.
    fun addSink(msId: String, videoSink: VideoSink)
    fun addStream(msId: String, stream: MediaStream2)
    fun createAudioTrack(): AudioTrack2
    fun createLocalStream(withVideo: Boolean, withAudio: Boolean): MediaStream2
    fun createStream(withVideo: Boolean, withAudio: Boolean): MediaStream2
    fun dispose()
    fun getScreenSource(): LocalVideoSource
    fun getScreenTrack(): VideoTrackContract
    fun getLocalStream(): MediaStream2
    fun getLocalStreamId(): String
    fun getMediaStream(): MediaStream2
    fun getSessionId(): String
    fun getTrack(): VideoTrackContract
    fun getTrackStreamId(tId: String): String
    fun getVideoSource(): LocalVideoSource
    fun getVideoTrack(): VideoTrackContract
    // Once this is true, the provider builds a new manager.
    fun isDisposed(): Boolean
    fun hasStream(msId: String): Boolean
    fun isStreamActive(msId: String): Boolean
    fun isStreamLocal(msId: String): Boolean
    fun removeSink(msId: String, videoSink: VideoSink)
    fun removeStream(msId: String)
    // setStreamEnabled and setTrackEnabled both take a stream id, not a track id.
    fun setStreamEnabled(msId: String, enabled: Boolean)
    fun setTrackEnabled(msId: String, enabled: Boolean)
    fun reset()
    fun startCapture()
    fun stop()
}
