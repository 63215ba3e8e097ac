/*
 * Runs one WebRTC peer connection for a single CallType and reports its events to an
 * RtcConnectionListener. Building the session starts a stats timer right away: each tick calls
 * getStats, feeds the report into reportBuffer on the worker pool and forwards stream quality
 * infos when there is new data. Remote ICE candidates are queued until both SDP descriptions
 * exist, and addPendingIceCandidates drains the queue later. Outgoing audio and video go out on
 * SEND_ONLY transceivers, with simulcast encodings for video. PeerObserver turns connection
 * changes into the session's own state and listener callbacks, and closePeerAsync stops the timer
 * and then closes the peer.
 */
package app.call

import app.capture.CaptureDefaults
import app.chat.CallEngineExecutors
import analytics2.scheduleTimer
import engine.call.error.SdpException
import io.hce.rtcengine.FPS
import io.hce.rtcengine.Resolution
import io.hce.rtcengine.net.data.ResCallConfigs
import io.hce.rtcengine.net.data.ResSimulcastEncoding
import logging.Logger
import rtc.AudioTrack2
import rtc.DataChannel2
import rtc.EncodingSpec
import rtc.IceCandidate2
import rtc.IceCandidateErrorEvent2
import rtc.MediaConstraints2
import rtc.MediaStream2
import rtc.PeerConfigSpec
import rtc.RtcReport
import rtc.SolraNexViewData as RtpReceiver
import rtc.ChatMessage as RtpSender
import rtc.DialogEventListener as SdpListener
import rtc.SessionDescription2
import rtc.Transceiver
import rtc.VideoTrackContract
import java.util.ArrayList
import java.util.LinkedList
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * WebRTC peer session for one call type: handles ICE candidates, outgoing tracks, stats polling
 * and connection state. Subclasses provide the SDP offer/answer handling.
 */
abstract class PeerSession(
  val type: CallType,
  var peerConnection: PeerConfigSpec?,
  var listener: RtcConnectionListener?,
  val callConfigs: ResCallConfigs?
) {
  /**
   * The session's own coarse state, changed only by PeerObserver.onConnectionChange; it starts at
   * CONNECTING, and a FAILED peer also maps to DISCONNECTED.
   */
  enum class ConnectionState { CONNECTING, CONNECTED, DISCONNECTED }

  var state: ConnectionState = ConnectionState.CONNECTING

  /**
   * Receives every stats report, and its onReport result decides whether quality infos are sent to
   * the listener.
   */
  val reportBuffer = QualityStatsTracker()
  /**
   * Kept so that closePeerAsync can cancel the polling that the constructor started.
   */
  var statsTimer: TimerTask? = null
  /**
   * Becomes true on the first CONNECTED event, and nothing in this class sets it back to false.
   */
  var hasConnected = false

  val isConnected: Boolean get() = state == ConnectionState.CONNECTED

  var audioSender: RtpSender? = null
  var videoSender: RtpSender? = null

  var sessionId: String = ""

  /**
   * Holds remote candidates that arrived before both descriptions were set. It has no locking, so
   * it is read and written only from the call-engine thread: addIceCandidate posts its work there,
   * and addPendingIceCandidates asserts it.
   */
  private val pendingIceCandidates = LinkedList<IceCandidate2>()
  /**
   * Stays true until the first CONNECTED event; after that, a CONNECTING event reports
   * onConnectionReady instead of onConnecting.
   */
  var firstConnection = true
  /**
   * These flags are set by addAudioTrack and addVideoTrack and cleared by the matching stop
   * method; the senders are not checked.
   */
  var audioSending = false
  var videoSending = false
  /**
   * The shown code reads this flag only in the renegotiation log line.
   */
  var authError = AtomicBoolean(false)

  var mediaConfig = MediaConstraints2()

  /**
   * Runs while the base constructor is still running, so polling starts before any subclass
   * property initialisers run.
   */
  init {
    mediaConfig.optional.add(
      MediaConstraints2.KeyValuePair("DtlsSrtpKeyAgreement", "true")
    )
    startStatsPolling()
  }

  /**
   * This runs from init, so a subclass override runs before that subclass's own fields are
   * initialised and cannot rely on them.
   */
  open fun startStatsPolling() {
    val timer = object : TimerTask() {
      override fun run() {
        // Stops getStats on a null, closed or disconnected peer, so ticks that race with
        // closePeerAsync do no work.
        if (!isPeerUsable(peerConnection)) return
        // The stats callback hands the parsing to the worker pool, and the listener is called only
        // when onReport returns true.
        peerConnection?.getStats { reports: RtcReport ->
          CallEngineExecutors.executeOnWorkerPool {
            val hasNewData = reportBuffer.onReport(reports)
            if (hasNewData) {
              val infos = reportBuffer.buildStreamQualityInfos()
              listener?.onInfosReceived(type, infos)
            }
          }
        }
      }
    }
    // Scheduled with a delay of 0 and a period of 2000, so the first tick can run before the
    // constructor returns.
    timer.scheduleTimer(0L, 2000L)
    statsTimer = timer
  }

  /**
   * Handles a remote candidate. The description check and the queueing share one call-engine task,
   * so they cannot interleave with addPendingIceCandidates draining the same list.
   */
  fun addIceCandidate(candidateId: String, sdpMLineIndex: Int, sdp: String) {
    CallEngineExecutors.runOnCallEngineThread {
      val candidate = IceCandidate2(candidateId, sdpMLineIndex, sdp)
      // Until both local and remote descriptions are set, queue the candidate for later.
      if (peerConnection?.getLocalDescription() == null || peerConnection?.getRemoteDescription() == null) {
        Logger.d("addIceCandidate. candidate arrived too early. keep it for later")
        pendingIceCandidates.add(candidate)
        return@runOnCallEngineThread
      }
      Logger.d("addIceCandidate: $candidate")
      peerConnection?.addIceCandidate(candidate)
    }
  }

  /**
   * Must run on the call-engine thread once both descriptions are set. Candidates go in arrival
   * order without any duplicate check, and the list is cleared only after the whole loop.
   */
  fun addPendingIceCandidates() {
    CallEngineExecutors.assertCallEngineThread()
    if (pendingIceCandidates.isEmpty()) return
    for (candidate in pendingIceCandidates) {
      Logger.d("addIceCandidate: $candidate")
      peerConnection?.addIceCandidate(candidate)
    }
    pendingIceCandidates.clear()
  }

  /**
   * Adds the track on a send-only transceiver tagged with msId and without encodings; audioSender
   * is not assigned here.
   */
  open fun addAudioTrack(track: AudioTrack2, msId: String) {
    audioSending = true
    val transceiverInit = Transceiver.Init(
      Transceiver.Direction.SEND_ONLY,
      listOf(msId)
    )
    peerConnection?.addTransceiverForTrack(track, transceiverInit)
  }

  /**
   * Same as the audio path, but the transceiver carries the simulcast layers from buildEncodings.
   */
  fun addVideoTrack(track: VideoTrackContract, msId: String) {
    videoSending = true
    val encodings = buildEncodings()
    val transceiverInit = Transceiver.Init(
      Transceiver.Direction.SEND_ONLY,
      listOf(msId),
      encodings
    )
    peerConnection?.addTransceiverForTrack(track, transceiverInit)
  }

  /**
   * Swaps the track on the existing video sender and does nothing while videoSender is null.
   */
  fun setVideoTrack(track: VideoTrackContract) {
    videoSender?.setTrack(track, false)
  }

  /**
   * Removes every sender whose track kind is "audio"; senders that have no track stay in place.
   */
  open fun stopAudioSending() {
    audioSending = false
    peerConnection?.getSenders()?.forEach { sender ->
      if (sender.getTrack() != null && sender.getTrack()?.getKind() == "audio") {
        peerConnection?.removeSender(sender)
      }
    }
  }

  /**
   * Same rule as stopAudioSending, applied to tracks of kind "video".
   */
  fun stopVideoSending() {
    videoSending = false
    peerConnection?.getSenders()?.forEach { sender ->
      if (sender.getTrack() != null && sender.getTrack()?.getKind() == "video") {
        peerConnection?.removeSender(sender)
      }
    }
  }

  /**
   * Usable only when the peer exists, this session is not DISCONNECTED, and the peer is neither
   * disposed nor in the CLOSED signaling state.
   */
  fun isPeerUsable(currentPc: PeerConfigSpec?): Boolean {
    if (currentPc == null) return false
    if (state == ConnectionState.DISCONNECTED) return false
    if (currentPc.isDisposed() == true) return false
    return currentPc.getSignalingState() != PeerConfigSpec.SignalingState.CLOSED
  }

  /**
   * Subclasses implement the SDP flow and teardown here.
   */
  abstract fun configure(config: PeerConfigSpec.RtcConfigSpec)
  abstract fun dispose()
  abstract fun handleRemoteOffer(offerSdp: String)
  abstract fun handleRemoteAnswer(answerSdp: String)

  /**
   * Only rids "l" and "m" count, and a repeated rid keeps the last entry. The low layer always
   * comes first. Example: configs with rids "m" and "h" give only the configured medium layer, and
   * no built-in layer is added because a configured one exists.
   */
  open fun buildEncodings(): ArrayList<EncodingSpec.EncodingParams> {
    val encodings = ArrayList<EncodingSpec.EncodingParams>()
    var lowEncoding: ResSimulcastEncoding? = null
    var mediumEncoding: ResSimulcastEncoding? = null
    val simulcastEncodings = callConfigs?.simulcastEncodings
    if (simulcastEncodings != null) {
      for (encoding in simulcastEncodings) {
        if (encoding.rid == "l") {
          lowEncoding = encoding
        } else if (encoding.rid == "m") {
          mediumEncoding = encoding
        }
      }
    }
    if (lowEncoding != null) {
      encodings.add(createEncoding(lowEncoding))
    }
    if (mediumEncoding != null) {
      encodings.add(createEncoding(mediumEncoding))
    }
    // Neither layer is in the call configs: fall back to the built-in encodings.
    if (lowEncoding == null && mediumEncoding == null) {
      val low = createLowEncoding()
      val medium = createMediumEncoding()
      encodings.add(low)
      encodings.add(medium)
    }
    return encodings
  }

  // ── Simulcast encoding builders ───────────────────────────────────────

  private fun createEncoding(
    simulcastEncoding: ResSimulcastEncoding
  ): EncodingSpec.EncodingParams {
    // Copies the rid, scale, bitrate bounds and temporal layer count from the config entry; the
    // second constructor argument is always true.
    val enc = EncodingSpec.EncodingParams(
      simulcastEncoding.rid,
      true,
      simulcastEncoding.scaleResolutionDownBy
    )
    enc.maxBitrate = simulcastEncoding.bitrateBps.max
    enc.minBitrate = simulcastEncoding.bitrateBps.min
    enc.numTemporalLayers = simulcastEncoding.numTemporalLayers
    return enc
  }

  /**
   * The minimum bitrate and the single temporal layer are fixed here. Only the maximum depends on
   * the capture fps and resolution.
   */
  protected fun createLowEncoding(): EncodingSpec.EncodingParams {
    val scale =
      if (CaptureDefaults.resolution == Resolution.Video1280x720) 4.0 else 2.0
    val enc = EncodingSpec.EncodingParams("l", true, scale)
    // The low layer's ceiling comes from computeLowVideoBitrate, e.g. ordinal 0 fps with ordinal 1
    // resolution gives 230000 bps, scaled down by 4.0 at 1280x720 or 2.0 otherwise.
    enc.maxBitrate = computeLowVideoBitrate(CaptureDefaults.fps, CaptureDefaults.resolution)
    enc.minBitrate = 100000
    enc.numTemporalLayers = 1
    return enc
  }

  /**
   * Full-resolution layer, scale 1.0, with its maximum and minimum read from the ordinal tables.
   */
  protected fun createMediumEncoding(): EncodingSpec.EncodingParams {
    val enc = EncodingSpec.EncodingParams("m", true, 1.0)
    enc.maxBitrate = computeVideoBitrate(CaptureDefaults.fps, CaptureDefaults.resolution)
    // The medium layer's floor comes from computeMinVideoBitrate, e.g. 250000 bps for
    // resolution ordinal 1, under a ceiling of 600000 from computeVideoBitrate at fps ordinal 0.
    enc.minBitrate = computeMinVideoBitrate(CaptureDefaults.resolution)
    enc.numTemporalLayers = 1
    return enc
  }

  // ── Bitrate computation ───────────────────────────────────────────────
  // Branches follow the declaration order of FPS and Resolution.

  private fun computeLowVideoBitrate(fps: FPS, resolution: Resolution): Int = when (fps.ordinal) {
    0 -> when (resolution.ordinal) {
      0, 2 -> 160000
      1 -> 230000
      else -> throw NoWhenBranchMatchedException()
    }

    1 -> when (resolution.ordinal) {
      0, 2 -> 250000
      1 -> 350000
      else -> throw NoWhenBranchMatchedException()
    }

    else -> throw NoWhenBranchMatchedException()
  }

  /**
   * Example: resolution ordinal 0 or 2 gives 200000.
   */
  private fun computeMinVideoBitrate(resolution: Resolution): Int = when (resolution.ordinal) {
    0, 2 -> 200000
    1 -> 250000
    else -> throw NoWhenBranchMatchedException()
  }

  /**
   * Example: fps ordinal 1 with resolution ordinal 2 gives 1000000, the highest medium-layer
   * maximum.
   */
  private fun computeVideoBitrate(fps: FPS, resolution: Resolution): Int = when (fps.ordinal) {
    0 -> when (resolution.ordinal) {
      0 -> 400000
      1 -> 600000
      2 -> 660000
      else -> throw NoWhenBranchMatchedException()
    }

    1 -> when (resolution.ordinal) {
      0 -> 600000
      1 -> 800000
      2 -> 1000000
      else -> throw NoWhenBranchMatchedException()
    }

    else -> throw NoWhenBranchMatchedException()
  }

  /**
   * Public, with the same shape as computeVideoBitrate but some different values, e.g. 530000
   * instead of 600000 at fps ordinal 0 and resolution ordinal 1.
   */
  fun computeMaxVideoBitrate(fps: FPS, resolution: Resolution): Int = when (fps.ordinal) {
    0 -> when (resolution.ordinal) {
      0 -> 400000
      1 -> 530000
      2 -> 800000
      else -> throw NoWhenBranchMatchedException()
    }

    1 -> when (resolution.ordinal) {
      0 -> 600000
      1 -> 800000
      2 -> 1200000
      else -> throw NoWhenBranchMatchedException()
    }

    else -> throw NoWhenBranchMatchedException()
  }

  /**
   * Cancelling the timer first stops new ticks, and a tick already running is turned away by
   * isPeerUsable once the peer is closed. This method does not change state and does not dispose
   * the peer.
   */
  fun closePeerAsync() {
    statsTimer?.cancel()
    CallEngineExecutors.runOnCallEngineThread {
      peerConnection?.close()
    }
  }

  // ── Peer observer ─────────────────────────────────────────────────────

  abstract inner class PeerObserver : PeerConfigSpec.PeerObserver {
    override fun onIceCandidate(candidate: IceCandidate2) {
      CallEngineExecutors.runOnCallEngineThread {
        listener?.onLocalIceCandidate(type, candidate)
      }
    }

    /**
     * Example: CONNECTING, then CONNECTED, then FAILED, then CONNECTING yields onConnecting,
     * onConnected, onReconnecting and then onConnectionReady. The DISCONNECTED state set by FAILED
     * also pauses stats polling until the next CONNECTED.
     */
    override fun onConnectionChange(newState: PeerConfigSpec.PeerConnectionState) {
      CallEngineExecutors.runOnCallEngineThread {
        Logger.d("type : $type, onConnectionChange: $newState")
        when (newState) {
          PeerConfigSpec.PeerConnectionState.CONNECTING -> {
            if (firstConnection) {
              listener?.onConnecting(type)
            } else {
              listener?.onConnectionReady(type)
            }
          }

          PeerConfigSpec.PeerConnectionState.CONNECTED -> {
            state = ConnectionState.CONNECTED
            firstConnection = false
            listener?.onConnected(type)
            hasConnected = true
          }

          PeerConfigSpec.PeerConnectionState.DISCONNECTED -> {
            state = ConnectionState.DISCONNECTED
            listener?.onDisconnected(type)
          }

          PeerConfigSpec.PeerConnectionState.FAILED -> {
            state = ConnectionState.DISCONNECTED
            listener?.onReconnecting(type)
          }

          else -> {
            Logger.w("$newState is no-op")
          }
        }
      }
    }

    override fun onIceCandidateError(event: IceCandidateErrorEvent2) {
      Logger.d("onIceCandidateError : ${event.errorText}")
    }

    override fun onAddStream(stream: MediaStream2) {
      Logger.d("onAddStream stream: $stream")
    }

    /**
     * The only stream callback that reaches the listener; it passes the removed stream's id.
     */
    override fun onRemoveStream(stream: MediaStream2) {
      Logger.d("onRemoveStream stream: $stream")
      listener?.onRemoteStreamRemoved(type, stream.getId())
    }

    override fun onDataChannel(dataChannel: DataChannel2) {
      Logger.d("onDataChannel dataChannel: $dataChannel")
    }

    override fun onTrack(transceiver: Transceiver) {
      Logger.d("onTrack transceiver: ${transceiver.getReceiver().getTrack()?.getKind()}")
    }

    override fun onRenegotiationNeeded() {
      Logger.d("onRenegotiationNeeded. firstConnection : $firstConnection, hasAuthError : ${authError.get()}")
    }

    override fun onIceConnectionChange(newState: PeerConfigSpec.IceConnectionState) {
      Logger.d("onIceConnectionChange: $newState")
    }

    override fun onSignalingChange(newState: PeerConfigSpec.SignalingState) {
      Logger.d("onSignalingChange: $newState")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate2>) {
      Logger.d("onIceCandidatesRemoved candidates: $candidates")
    }

    override fun onIceGatheringChange(newState: PeerConfigSpec.IceGatheringState) {
      Logger.d("IceGatheringState: $newState")
    }

    override fun onAddTrack(receiver: RtpReceiver, mediaStreams: Array<out MediaStream2>) {
      Logger.d("onAddTrack receiver: $receiver, mediaStreams: $mediaStreams")
    }

    override fun onRemoveTrack(receiver: RtpReceiver) {
      Logger.d("onRemoveTrack receiver: $receiver")
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
      Logger.d("onIceConnectionReceivingChange receiving: $receiving")
    }
  }

  // ── SDP observer ──────────────────────────────────────────────────────

  abstract inner class SdpObserver : SdpListener {
    override fun onCreateFailure(error: String) {
      CallEngineExecutors.runOnCallEngineThread {
        listener?.onError(type, SdpException("Create SDP Failed: $error"))
      }
    }

    override fun onSetFailure(error: String) {
      CallEngineExecutors.runOnCallEngineThread {
        listener?.onError(type, SdpException("Set SDP Failed: $error"))
      }
    }
  }

  /**
   * Adapts lambdas to the SDP listener, and every lambda defaults to a no-op. The success lambdas
   * run on whatever thread delivers the callback. On failure, the caller's lambda runs first and
   * then the error is posted to the listener.
   */
  inner class SdpCallbacks(
    private val createSuccess: (SessionDescription2) -> Unit = {},
    private val setSuccess: () -> Unit = {},
    private val createFailure: (String) -> Unit = {},
    private val setFailure: (String) -> Unit = {}
  ) : SdpListener {
    override fun onCreateSuccess(sdp: SessionDescription2) {
      createSuccess(sdp)
    }

    override fun onSetSuccess() {
      setSuccess()
    }

    override fun onCreateFailure(error: String) {
      createFailure(error)
      CallEngineExecutors.runOnCallEngineThread {
        listener?.onError(type, SdpException("Create SDP Failed: $error"))
      }
    }

    override fun onSetFailure(error: String) {
      setFailure(error)
      CallEngineExecutors.runOnCallEngineThread {
        listener?.onError(type, SdpException("Set SDP Failed: $error"))
      }
    }
  }

  companion object {
    const val serviceKey = "service"
    const val eventKey = "event"
    const val messageKey = "message"
  }
}
