/*
 * Exposes an org.webrtc VideoTrack through VideoTrackContract by passing sink changes straight to
 * the track, which is also handed to TrackWrapperBase.
 */
package app.rtc

import org.webrtc.VideoSink
import org.webrtc.VideoTrack

import rtc.VideoTrackContract

class VideoTrackWrapper(concreteDelegate: VideoTrack) : TrackWrapperBase(concreteDelegate), VideoTrackContract {
    private val videoTrack = concreteDelegate
    override fun addSink(sink: VideoSink) = videoTrack.addSink(sink)
    override fun removeSink(sink: VideoSink) = videoTrack.removeSink(sink)
    fun getTrack(): VideoTrack = videoTrack
}
