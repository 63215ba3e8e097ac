/*
 * Builds one process-wide WebRTC peer-connection factory and hands out the app's own wrappers
 * around its sources, tracks, streams and peer connections. Construction runs in a fixed order: an
 * EGL context, then native WebRTC initialization, then a mono 48 kHz audio device module, then the
 * factory itself, which gets a VP8-only software encoder, software decoders and two volume
 * observers for played and recorded audio. Every create call goes through that one factory, and
 * the track methods accept only sources that this class made. Callers reach the instance through
 * obtain, and PeerObserverAdapter turns native peer-connection events into calls on the app's
 * PeerObserver.
 */
package app.rtc

import android.content.Context
import android.media.AudioFormat
import app.media.audio.IceConfig
import app.media.audio.VolumeAudioObserver
import logging.Logger
import org.webrtc.CandidatePairChangeEvent
import org.webrtc.ContextUtils
import org.webrtc.DataChannel
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.IceCandidateErrorEvent
import org.webrtc.LibvpxVp8Encoder
import org.webrtc.Logging
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.PeerConnectionFactory.InitializationOptions
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoEncoder
import org.webrtc.VideoEncoderFactory
import org.webrtc.setAudioPlayDataObserverProxy
import org.webrtc.setAudioRecordDataObserverProxy
import org.webrtc.audio.AudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordErrorCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordStartErrorCode
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackStartErrorCode
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackStateCallback
import rtc.AudioTrack2
import rtc.ContextProvider
import rtc.LocalVideoSource
import rtc.ManagedResource
import rtc.MediaStream2
import rtc.PeerConfigSpec
import rtc.PeerConfigSpec.IceServerSpec
import rtc.PeerConfigSpec.PeerObserver
import rtc.PeerConfigSpec.RtcConfigSpec
import rtc.RtcFactory
import rtc.VideoTrackContract
import video.capturer.SurfaceTextureHelper

/**
 * The constructor is private, so obtain in the companion is the only way an instance gets built.
 */
class WebRtcFactory private constructor(
    context: Context,
    remoteAudioOutputStream: VolumeAudioObserver,
    localAudioOutputStream: VolumeAudioObserver
) : RtcFactory {
    /**
     * Only the context of the new EglBase is kept. It is shared by every SurfaceTextureHelper from
     * createSurfaceTextureHelper, and because it is declared above init it is created before
     * WebRTC initialization.
     */
    override val eglBaseContext: EglBase.Context = EglBase.create().eglBaseContext

    // WebRTC has to be initialized before the device module and factory are created
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this block
        // must stay above audioDeviceModule and peerConnectionFactory; moving those fields above
        // it would build them before initialize runs.
        PeerConnectionFactory.initialize(
            InitializationOptions
                .builder(context)
                .setFieldTrials("WebRTC-BindUsingInterfaceName/Enabled/")
                .createInitializationOptions()
        )
    }

    /**
     * Built once per instance and passed into the factory below, so every source and track from
     * this class uses this same device module.
     */
    private val audioDeviceModule: AudioDeviceModule =
        createAudioDeviceModule(context)
    /**
     * The remote observer is attached as the play-data proxy and the local observer as the
     * record-data proxy, so their order in the call matters.
     */
    private val peerConnectionFactory: PeerConnectionFactory =
        createPeerConnectionFactory(
            audioDeviceModule,
            remoteAudioOutputStream,
            localAudioOutputStream
        )
    /**
     * The getter reads ContextUtils on every access and caches nothing.
     */
    override val contextSource: ContextProvider = AppContextSource()

    override fun createAudioSource(): ManagedResource {
        // The native source is wrapped in AudioSourceImpl, so createAudioTrack can unwrap it again
        // through delegate.
        return AudioSourceImpl(
            peerConnectionFactory.createAudioSource(MediaConstraints())
        )
    }

    override fun createSurfaceTextureHelper(): SurfaceTextureHelper {
        // Each call returns a new helper, and all of them are bound to the same shared
        // eglBaseContext.
        return SurfaceTextureHelper.create(
            "SurfaceTextureHelper",
            eglBaseContext
        )
    }

    override fun createVideoSource(isScreenCast: Boolean): LocalVideoSource {
        // The wrapper lets createVideoTrack recover the native source through getSource.
        return VideoSourceWrapper(
            peerConnectionFactory.createVideoSource(isScreenCast)
        )
    }

    /**
     * Called from a property initializer, so it relies on the init block having already run.
     * Encoding is limited to SoftwareEncoderFactory, while decoding uses the library's software
     * decoder factory.
     */
    fun createPeerConnectionFactory(
        module: AudioDeviceModule,
        remoteAudioOutputStream: VolumeAudioObserver,
        localAudioOutputStream: VolumeAudioObserver
    ): PeerConnectionFactory {
        return PeerConnectionFactory.builder()
            .setVideoEncoderFactory(SoftwareEncoderFactory())
            .setVideoDecoderFactory(SoftwareVideoDecoderFactory())
            .setAudioPlayDataObserverProxy(remoteAudioOutputStream)
            .setAudioRecordDataObserverProxy(localAudioOutputStream)
            .setAudioDeviceModule(module)
            .createPeerConnectionFactory()
    }

    /**
     * Requests 16-bit PCM at 48000 Hz, mono in both directions, with hardware echo cancelling and
     * noise suppression. Audio errors and track start and stop events are only logged through the
     * nested logger classes.
     */
    fun createAudioDeviceModule(context: Context): AudioDeviceModule {
        return JavaAudioDeviceModule.builder(context)
            .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
            .setSampleRate(48000)
            .setUseHardwareAcousticEchoCanceler(true)
            .setUseHardwareNoiseSuppressor(true)
            .setUseStereoInput(false)
            .setUseStereoOutput(false)
            .setAudioRecordErrorCallback(AudioRecordErrorLogger())
            .setAudioTrackErrorCallback(AudioTrackErrorLogger())
            .setAudioTrackStateCallback(AudioTrackStateLogger())
            .createAudioDeviceModule()
    }

    /**
     * A field-for-field copy of urls, username and password with no validation, so empty or null
     * values pass through unchanged.
     */
    fun toIceServer(iceServerData: IceConfig): IceServerSpec {
        return IceServerSpec(
            iceServerData.urls,
            iceServerData.username,
            iceServerData.password
        )
    }

    override fun createPeerConnection(
        rtcConfiguration: RtcConfigSpec,
        observer: PeerObserver
    ): PeerConfigSpec? {
        // The adapter converts each native event into app types before it reaches the caller's
        // observer.
        val observerProxy = PeerObserverAdapter(observer)
        val peerConnection = peerConnectionFactory
            .createPeerConnection(
                rtcConfiguration.toRtcConfiguration(),
                observerProxy
            )

        // When the native factory fails to create a connection, this returns null instead of
        // throwing, so callers must handle null.
        if (peerConnection != null) {
            return PeerConnectionImpl(peerConnection)
        }
        return null
    }

    override fun createVideoTrack(
        id: String,
        source: LocalVideoSource
    ): VideoTrackContract {
        // check throws IllegalStateException for any LocalVideoSource that createVideoSource did
        // not make, and the smart cast it gives is what allows getSource.
        check(source is VideoSourceWrapper)
        return VideoTrackWrapper(
            peerConnectionFactory.createVideoTrack(id, source.getSource())
        )
    }

    override fun createRtcConfiguration(
        iceServers: List<IceConfig>?
    ): PeerConfigSpec.RtcConfigSpec {
        // Both null and an empty list fall back to defaultIceServers. For example, null gives the
        // single default STUN entry, while a list of two IceConfig gives two IceServerSpec in the
        // same order.
        return if (iceServers?.isNotEmpty() == true) {
            RtcConfigSpec(iceServers.map { toIceServer(it) })
        } else RtcConfigSpec(defaultIceServers)
    }

    override fun createAudioTrack(
        id: String,
        source: ManagedResource
    ): AudioTrack2 {
        // Same rule as createVideoTrack: the source must be an AudioSourceImpl from this
        // factory, otherwise check throws IllegalStateException.
        check(source is AudioSourceImpl)
        return AudioTrackImpl(
            peerConnectionFactory.createAudioTrack(id, source.delegate)
        )
    }

    override fun createLocalMediaStream(
        mediaLabel: String
    ): MediaStream2 {
        return MediaStreamImpl(
            peerConnectionFactory.createLocalMediaStream(mediaLabel)
        )
    }

    override fun setDebugLogging(isDebug: Boolean) {
        // Logging is static, so this switches native log output for the whole process: verbose
        // when isDebug is true, and nothing at all when it is false.
        if (isDebug)
            Logging.enableLogToDebugOutput(Logging.Severity.LS_VERBOSE)
        else Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE)
    }

    class SoftwareEncoderFactory : VideoEncoderFactory {
        override fun createEncoder(info: VideoCodecInfo): VideoEncoder {
            // The info argument is ignored, so every request gets a new LibvpxVp8Encoder.
            return LibvpxVp8Encoder()
        }

        override fun getSupportedCodecs(): Array<VideoCodecInfo> {
            // VP8, with an empty parameter map and an empty list, is the only codec this factory
            // reports, which matches the fixed encoder above.
            return listOf(
                VideoCodecInfo("VP8", hashMapOf(), emptyList())
            ).toTypedArray()
        }

    }

    /**
     * Only the message is logged. errorCode is dropped, and no recovery is attempted.
     */
    class AudioRecordErrorLogger : AudioRecordErrorCallback {
        override fun onWebRtcAudioRecordInitError(
            errorMessage: String?
        ) {

            Logger.log("onWebRtcAudioRecordInitError: $errorMessage")
        }

        override fun onWebRtcAudioRecordStartError(
            errorCode: AudioRecordStartErrorCode?,
            errorMessage: String?
        ) {

            Logger.log("onWebRtcAudioRecordStartError: $errorMessage")
        }

        override fun onWebRtcAudioRecordError(
            errorMessage: String?
        ) {

            Logger.log("onWebRtcAudioRecordError: $errorMessage")
        }
    }

    /**
     * As with recording errors, only the message is logged, and errorCode is ignored.
     */
    class AudioTrackErrorLogger : AudioTrackErrorCallback {
        override fun onWebRtcAudioTrackInitError(
            errorMessage: String?
        ) {

            Logger.log("onWebRtcAudioTrackInitError: $errorMessage")
        }

        override fun onWebRtcAudioTrackStartError(
            errorCode: AudioTrackStartErrorCode?,
            errorMessage: String?
        ) {

            Logger.log("onWebRtcAudioTrackStartError: $errorMessage")
        }

        override fun onWebRtcAudioTrackError(
            errorMessage: String?
        ) {

            Logger.log("onWebRtcAudioTrackError: $errorMessage")
        }
    }

    /**
     * Only track start and stop are logged, and nothing else reacts to them.
     */
    class AudioTrackStateLogger : AudioTrackStateCallback {
        override fun onWebRtcAudioTrackStart() {
            Logger.log("onWebRtcAudioTrackStart")
        }

        override fun onWebRtcAudioTrackStop() {
            Logger.log("onWebRtcAudioTrackStop")
        }
    }

    /**
     * Provides the application context that WebRTC's ContextUtils holds, not the context passed to
     * obtain.
     */
    class AppContextSource : ContextProvider {
        override val context: Context
            get() = ContextUtils.getApplicationContext()
    }

    /**
     * Each callback converts its native arguments and forwards them on the calling thread. Because
     * a new wrapper is built for every event, the same native stream arrives in a different
     * wrapper object each time.
     */
    class PeerObserverAdapter(private val observer: PeerObserver) : PeerConnection.Observer {
        override fun onAddStream(stream: MediaStream) {
            observer.onAddStream(MediaStreamImpl(stream))
        }

        override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<MediaStream>) {
            // Streams are wrapped one by one in array order, and an empty array stays empty.
            observer.onAddTrack(
                RtpReceiverImpl(receiver),
                mediaStreams
                    .map { MediaStreamImpl(it) }
                    .toTypedArray()
            )
        }

        override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
            observer.onConnectionChange(newState.toAbstractPeerConnectionState())
        }

        override fun onDataChannel(dataChannel: DataChannel) {
            observer.onDataChannel(DataChannelImpl(dataChannel))
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            observer.onIceCandidate(candidate.toAbstractIceCandidate())
        }

        override fun onIceCandidateError(event: IceCandidateErrorEvent) {
            observer.onIceCandidateError(event.toAbstractIceCandidateError())
        }

        override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
            // Candidates are converted element-wise, keeping their order.
            observer.onIceCandidatesRemoved(
                candidates
                    .map { it.toAbstractIceCandidate() }
                    .toTypedArray()
            )
        }

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            observer.onIceConnectionChange(newState.toAbstractIceConnectionState())
        }

        override fun onIceConnectionReceivingChange(receiving: Boolean) {
            observer.onIceConnectionReceivingChange(receiving)
        }

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {
            observer.onIceGatheringChange(newState.toAbstractIceGatheringState())
        }

        override fun onRemoveStream(stream: MediaStream) {
            observer.onRemoveStream(MediaStreamImpl(stream))
        }

        override fun onRemoveTrack(receiver: RtpReceiver) {
            observer.onRemoveTrack(RtpReceiverImpl(receiver))
        }

        override fun onRenegotiationNeeded() {
            observer.onRenegotiationNeeded()
        }

        override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent) {
            observer.onSelectedCandidatePairChanged(event.toAbstractCandidatePairChange())
        }

        override fun onSignalingChange(newState: PeerConnection.SignalingState) {
            observer.onSignalingChange(newState.toAbstractSignalingState())
        }

        override fun onStandardizedIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            // Uses the same state conversion as onIceConnectionChange and forwards to its own
            // observer method.
            observer.onStandardizedIceConnectionChange(newState.toAbstractIceConnectionState())
        }

        override fun onTrack(transceiver: RtpTransceiver) {
            observer.onTrack(RtpTransceiverImpl(transceiver))
        }

    }

    companion object {
        /**
         * A single STUN server with no username or password, used only when createRtcConfiguration
         * gets null or an empty list.
         */
        private val defaultIceServers: List<IceServerSpec> =
            listOf(IceServerSpec(listOf("stun:stun.l.google.com:19302")))

        @Volatile
        private var instance: WebRtcFactory? = null

        @JvmStatic
        fun obtain(
            context: Context,
            remoteAudioOutputStream: VolumeAudioObserver,
            localAudioOutputStream: VolumeAudioObserver
        ): WebRtcFactory {
            // On the fast path, an existing instance is returned without taking the lock.
            val prevInstance = instance
            if (prevInstance != null) {
                return prevInstance
            }

            synchronized(this) {
                // Re-read under the lock, because another thread may have finished construction
                // between the first check and entering synchronized.
                val currentInstance = instance
                if (currentInstance != null) {
                    return currentInstance
                }
                val created = WebRtcFactory(
                    context,
                    remoteAudioOutputStream,
                    localAudioOutputStream
                )
                // Assigned only after the constructor has finished, so other threads never see a
                // partly built instance through the volatile field.
                instance = created
                return created
            }
        }

    }
}
