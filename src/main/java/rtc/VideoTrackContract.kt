package rtc

import org.webrtc.VideoSink

interface VideoTrackContract : MediaTrack {
    fun addSink(sink: VideoSink)
    fun removeSink(sink: VideoSink)
}
