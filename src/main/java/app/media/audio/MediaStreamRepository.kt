/*
 * Owns the local camera, audio, extra, preview and screen tracks built from an RtcFactory, and
 * keeps a registry of remote MediaStream2 objects keyed by stream id, serving both through
 * StreamManager. Local track ids are a random stream id plus a suffix (v0, a0, e0, p0, s0);
 * startCapture and stop change the local and screen ids and rebuild the tracks, while the sources
 * stay in place. addStream maps the first audio and video track id of each remote stream back to
 * its stream id, so getTrackStreamId can resolve them later. Mutating and lookup methods lock on
 * the instance, and calls guarded by ensureNotDisposed throw once dispose has run.
 */
package app.media.audio

import java.util.UUID
import org.webrtc.VideoSink
import rtc.AudioTrack2
import rtc.LocalVideoSource
import rtc.MediaStream2
import rtc.RtcFactory
import rtc.StreamManager
import rtc.VideoTrackContract

internal class MediaStreamRepository(
    private val webRtcFactory: RtcFactory
) : StreamManager {

    /**
     * Remote streams by stream id; every read and write uses only the first audio and the first
     * video track of a stream.
     */
    private val remoteMediaStreams = hashMapOf<String, MediaStream2>()
    /**
     * Last audio flag set per remote stream id, read by isStreamAudioEnabled; entries go in
     * removeStream and reset.
     */
    private val remoteAudioTrackEnabled = hashMapOf<String, Boolean>()
    /**
     * Reverse index from track id to stream id, filled by addStream and emptied entry by entry by
     * unmapStreamTracks and by each lookup in getTrackStreamId.
     */
    private val trackIdToMsId = hashMapOf<String, String>()

    /**
     * Replaced by startCapture, so the msId == localStreamId checks below match only the current
     * id.
     */
    private var localStreamId = UUID.randomUUID().toString()
    private var disposed = false
    /**
     * Shared by cameraTrack and previewTrack; startCapture replaces tracks but keeps this source.
     */
    private var cameraSource = webRtcFactory.createVideoSource(false)

    private var cameraTrack: VideoTrackContract
    private var audioTrack: AudioTrack2
    private var audioSource = webRtcFactory.createAudioSource()


    private var screenStreamId = UUID.randomUUID().toString()
    private var screenSource = webRtcFactory.createVideoSource(true)
    private var screenTrack = webRtcFactory.createVideoTrack("${screenStreamId}s0", screenSource)

    /**
     * Local sinks from addSink attach here rather than to cameraTrack; startCapture never rebuilds
     * it, so its id keeps the first local stream id.
     */
    private var previewTrack = webRtcFactory.createVideoTrack("${localStreamId}p0", cameraSource)
    private var extraSource = webRtcFactory.createVideoSource(false)
    private var extraTrack = webRtcFactory.createVideoTrack("${localStreamId}e0", extraSource)

    /**
     * Remembered so startCapture can attach the local sink again after rebuilding tracks.
     */
    private var localVideoSink: VideoSink? = null

    /**
     * Mirrors the last local value from setStreamAudioEnabled, so startCapture can apply it to the
     * rebuilt audio track.
     */
    private var localAudioEnabled = false

    /**
     * Read under the lock; RepositoryProvider uses it to decide whether to build a new repository.
     */
    override fun isDisposed(): Boolean {
        return synchronized(this) {
            disposed
        }
    }

    /**
     * Camera, audio and extra tracks start disabled; callers enable them through
     * setStreamVideoEnabled and setStreamAudioEnabled.
     */
    init {
        cameraTrack = webRtcFactory.createVideoTrack("${localStreamId}v0", cameraSource)
        cameraTrack.setEnabled(false)
        audioTrack = webRtcFactory.createAudioTrack("${localStreamId}a0", audioSource)
        audioTrack.setEnabled(false)
        extraTrack.setEnabled(false)
    }

    /**
     * Rebuilds the local tracks under a new stream id, e.g. id X with tracks Xv0, Xe0, Xa0 becomes
     * Y with Yv0, Ye0, Ya0, while previewTrack and screenTrack keep their ids.
     */
    override fun startCapture() {
        localStreamId = UUID.randomUUID().toString()
        // Read before the old track is disposed, so the new camera track keeps the same enabled
        // state.
        val enabled = cameraTrack.isEnabled()

        // Detaches the remembered sink from the old camera track before that track is disposed.
        localVideoSink?.let(cameraTrack::removeSink)
        cameraTrack.dispose()
        cameraTrack =
            webRtcFactory.createVideoTrack("${localStreamId}v0", cameraSource)
        cameraTrack.setEnabled(enabled)
        localVideoSink?.let(previewTrack::addSink)

        // The extra track always comes back disabled, whatever its previous state.
        extraTrack.dispose()
        extraTrack = webRtcFactory.createVideoTrack("${localStreamId}e0", extraSource)
        extraTrack.setEnabled(false)

        // Unlike the camera, the new audio track takes its state from localAudioEnabled rather
        // than from the old track.
        audioTrack.dispose()
        this.audioTrack = webRtcFactory.createAudioTrack(
            "${localStreamId}a0",
            audioSource
        )
        audioTrack.setEnabled(localAudioEnabled)
    }

    /**
     * Rebuilds the screen track under a fresh stream id, so getScreenStreamId returns a new
     * value afterwards.
     */
    override fun stop() {
        screenStreamId = UUID.randomUUID().toString()
        screenTrack.dispose()
        screenTrack = webRtcFactory.createVideoTrack("${screenStreamId}s0", screenSource)
    }

    /**
     * Re-adding an id first drops the old stream's track mappings; the old stream is not disposed
     * here and its remembered audio flag stays. If two streams share a track id, the later one
     * wins the mapping.
     */
    override fun addStream(msId: String, stream: MediaStream2) {
        synchronized(this) {
            ensureNotDisposed()

            if (remoteMediaStreams.containsKey(msId)) {
                unmapStreamTracks(msId)
                remoteMediaStreams.remove(msId)
            }

            stream.getAudioTracks().getOrNull(0)?.let {
                trackIdToMsId[it.getId()] = msId
            }

            stream.getVideoTracks().getOrNull(0)?.let {
                trackIdToMsId[it.getId()] = msId
            }

            remoteMediaStreams[msId] = stream
        }
    }

    /**
     * Looks up the stream still stored under msId, so callers must run it before removing that
     * entry, or the mappings would stay behind.
     */
    private fun unmapStreamTracks(msId: String) {
        remoteMediaStreams[msId]?.getAudioTracks()?.getOrNull(0)?.let {
            trackIdToMsId.remove(it.getId())
        }

        remoteMediaStreams[msId]?.getVideoTracks()?.getOrNull(0)?.let {
            trackIdToMsId.remove(it.getId())
        }
    }

    /**
     * An unknown id is a no-op; the removed stream is not disposed.
     */
    override fun removeStream(msId: String) {
        synchronized(this) {
            ensureNotDisposed()
            unmapStreamTracks(msId)
            remoteMediaStreams.remove(msId)
            remoteAudioTrackEnabled.remove(msId)
        }
    }

    override fun getLocalStreamId(): String =
        localStreamId.also { ensureNotDisposed() }

    override fun getScreenStreamId(): String =
        screenStreamId.also { ensureNotDisposed() }

    /**
     * A one-shot lookup: the mapping is removed as it is read, so a second call for the same track
     * id, like a call for an unknown one, returns an empty string.
     */
    override fun getTrackStreamId(tId: String): String {
        return synchronized(this) {
            ensureNotDisposed()
            trackIdToMsId[tId].orEmpty().also {
                trackIdToMsId.remove(tId)
            }
        }
    }

    /**
     * Reports audio state. For remote streams this is the last value passed to
     * setStreamAudioEnabled, false if never set, not the track's own flag.
     */
    override fun isStreamAudioEnabled(msId: String): Boolean {
        return synchronized(this) {
            ensureNotDisposed()

            if (msId == localStreamId) {
                audioTrack.isEnabled()
            } else {
                remoteAudioTrackEnabled[msId] ?: false
            }
        }
    }

    /**
     * True for the current local id or any id registered through addStream.
     */
    override fun isKnownStream(msId: String): Boolean {
        return synchronized(this) {
            ensureNotDisposed()
            msId == localStreamId || remoteMediaStreams.containsKey(msId)
        }
    }

    /**
     * Unlike audio, remote state comes from the track's own flag; a missing stream or video track
     * gives false. This method skips the disposed check.
     */
    override fun isStreamVideoEnabled(msId: String): Boolean {
        return synchronized(this) {
            if (msId == localStreamId) {
                cameraTrack.isEnabled()
            } else {
                remoteMediaStreams[msId]?.getVideoTracks()?.getOrNull(0)?.isEnabled() == true
            }
        }
    }

    /**
     * Unknown remote ids and streams without a video track are ignored silently.
     */
    override fun setStreamVideoEnabled(msId: String, enabled: Boolean) {
        synchronized(this) {
            ensureNotDisposed()

            if (msId == localStreamId) {
                cameraTrack.setEnabled(enabled)
            } else {
                remoteMediaStreams[msId]?.getVideoTracks()?.getOrNull(0)?.setEnabled(enabled)
            }
        }
    }

    /**
     * The remote flag is stored even when the stream is unknown or has no audio track, so
     * isStreamAudioEnabled still reports it.
     */
    override fun setStreamAudioEnabled(msId: String, enabled: Boolean) {
        synchronized(this) {
            ensureNotDisposed()

            if (msId == localStreamId) {
                audioTrack.setEnabled(enabled)
                localAudioEnabled = enabled
            } else {
                remoteMediaStreams[msId]?.getAudioTracks()?.getOrNull(0)?.setEnabled(enabled)
                remoteAudioTrackEnabled[msId] = enabled
            }
        }
    }

    /**
     * Each call builds a new stream object under localStreamId that wraps the same camera and
     * audio tracks.
     */
    override fun getMediaStream(): MediaStream2 {
        ensureNotDisposed()
        return webRtcFactory.createLocalMediaStream(localStreamId).apply {
            addVideoTrack(cameraTrack)
            addAudioTrack(audioTrack)
        }
    }

    /**
     * With both flags false the returned stream has no tracks.
     */
    override fun createLocalStream(withVideo: Boolean, withAudio: Boolean): MediaStream2 {
        ensureNotDisposed()
        return webRtcFactory.createLocalMediaStream(localStreamId).apply {
            if (withVideo) {
                addVideoTrack(cameraTrack)
            }

            if (withAudio) {
                addAudioTrack(audioTrack)
            }
        }
    }

    override fun getScreenStream(): MediaStream2 {
        ensureNotDisposed()
        return webRtcFactory.createLocalMediaStream(screenStreamId).apply {
            addVideoTrack(screenTrack)
        }
    }

    override fun getVideoSource(): LocalVideoSource {
        ensureNotDisposed()
        return cameraSource
    }

    override fun getScreenSource(): LocalVideoSource {
        ensureNotDisposed()
        return screenSource
    }

    /**
     * Tracks returned here are replaced and disposed by startCapture, so callers keeping a
     * reference across that call hold a disposed track.
     */
    override fun getTrack(): VideoTrackContract = cameraTrack

    override fun getVideoTrack(): VideoTrackContract = extraTrack

    override fun getScreenTrack(): VideoTrackContract {
        ensureNotDisposed()
        return screenTrack
    }

    /**
     * Always carries a video track: extraTrack, disabled unless enabled elsewhere, is added when
     * withVideo is false.
     */
    override fun createStream(withVideo: Boolean, withAudio: Boolean): MediaStream2 {
        ensureNotDisposed()
        return webRtcFactory.createLocalMediaStream(localStreamId).apply {
            if (withVideo) {
                addVideoTrack(cameraTrack)
            } else {
                addVideoTrack(extraTrack)
            }

            if (withAudio) {
                addAudioTrack(audioTrack)
            }
        }
    }

    override fun getAudioTrack(): AudioTrack2 {
        return audioTrack
    }

    /**
     * Only one local sink is remembered; a second call for the local id overwrites localVideoSink,
     * though both sinks stay on previewTrack.
     */
    override fun addSink(msId: String, videoSink: VideoSink) {
        synchronized(this) {
            ensureNotDisposed()

            if (msId == localStreamId) {
                localVideoSink = videoSink
                previewTrack.addSink(videoSink)
            } else {
                remoteMediaStreams[msId]?.getVideoTracks()?.getOrNull(0)?.addSink(videoSink)
            }
        }
    }

    /**
     * For the local id the remembered sink is cleared whichever sink is passed.
     */
    override fun removeSink(msId: String, videoSink: VideoSink) {
        synchronized(this) {
            ensureNotDisposed()

            if (msId == localStreamId) {
                localVideoSink = null
                previewTrack.removeSink(videoSink)
            } else {
                remoteMediaStreams[msId]?.getVideoTracks()?.getOrNull(0)?.removeSink(videoSink)
            }
        }
    }

    /**
     * Disables remote tracks and forgets streams and audio flags, but keeps trackIdToMsId entries
     * and does not dispose the streams.
     */
    override fun reset() {
        synchronized(this) {
            ensureNotDisposed()

            remoteMediaStreams.values.forEach { s ->
                s.getAudioTracks().getOrNull(0)?.setEnabled(false)
                s.getVideoTracks().getOrNull(0)?.setEnabled(false)
            }

            remoteMediaStreams.clear()
            remoteAudioTrackEnabled.clear()
        }
    }

    /**
     * ensureNotDisposed runs first, so a second dispose throws; remote streams, local tracks and
     * all sources are disposed and the repository cannot be reused.
     */
    override fun dispose() {
        synchronized(this) {
            ensureNotDisposed()

            disposed = true
            remoteMediaStreams.values.forEach { it.dispose() }
            remoteMediaStreams.clear()

            previewTrack.dispose()

            cameraSource.dispose()
            extraSource.dispose()

            cameraTrack.dispose()
            extraTrack.dispose()

            audioSource.dispose()
            audioTrack.dispose()

            localVideoSink = null

            screenSource.dispose()
            screenTrack.dispose()
        }
    }

    private fun ensureNotDisposed() {
        if (disposed) throw Exception("MediaStreamRepository is disposed")
    }
}
