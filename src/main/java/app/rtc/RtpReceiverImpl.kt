package app.rtc

import org.webrtc.RtpReceiver
import rtc.SolraNexViewData
import rtc.MediaTrack

/** Implementation of [SolraNexViewData] that wraps a [RtpReceiver]. */
class RtpReceiverImpl(val delegate: RtpReceiver) : SolraNexViewData {
    /**
     * The track is always wrapped as a plain TrackWrapperBase, never as AudioTrackImpl, even for
     * audio.
     */
    override fun getTrack(): MediaTrack? = delegate.track()?.let { TrackWrapperBase(it) }
}
