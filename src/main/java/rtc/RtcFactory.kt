package rtc

import app.media.audio.IceConfig
import org.webrtc.EglBase
import video.capturer.SurfaceTextureHelper

/**
 * Builds the media objects of a call; app.rtc.WebRtcFactory builds them over org.webrtc.
 */
interface RtcFactory {
    val eglBaseContext: EglBase.Context
    val contextSource: ContextProvider
    fun createAudioSource(): ManagedResource
    fun createSurfaceTextureHelper(): SurfaceTextureHelper
    fun createVideoSource(isScreenCast: Boolean): LocalVideoSource
    fun createPeerConnection(
        rtcConfiguration: PeerConfigSpec.RtcConfigSpec,
        observer: PeerConfigSpec.PeerObserver
    ): PeerConfigSpec?
    fun createVideoTrack(id: String, source: LocalVideoSource): VideoTrackContract
    fun createRtcConfiguration(iceServers: List<IceConfig>?): PeerConfigSpec.RtcConfigSpec
    fun createAudioTrack(id: String, source: ManagedResource): AudioTrack2
    fun createLocalMediaStream(mediaLabel: String): MediaStream2
    fun setDebugLogging(isDebug: Boolean)
}
