/*
 * Turns successive RTC stats reports into per-stream bitrate and packet-loss figures and into
 * throttled quality-limitation events. onReport admits a report only when its timestamp is newer
 * than the last one seen; processReport then runs the quality-limitation check and, if a transport
 * with a selected candidate pair exists, rebuilds the stream-to-track map and feeds each RTP entry
 * on that transport into a per-track StatsDiffer. buildStreamQualityInfos reads those differs'
 * deltas afterwards. All of this state lives in unsynchronized fields, so calls need to be
 * serialized by the caller.
 */
package app.call

import analytics2.EventReporter2
import analytics2.joinToString
import app.capture.CaptureDefaults
import logging.Logger
import rtc.RtcReport
import rtc.RtcStat
import java.util.concurrent.TimeUnit

class QualityStatsTracker {
  /**
   * The prefix constants are matched with startsWith against report stat keys, while OUTBOUND_RTP,
   * MEDIA_SOURCE and KIND are compared with each stat's type and members.
   */
  companion object {
    const val QUALITY_LIMITATION_DURATIONS = "qualityLimitationDurations"
    const val MICROS_PER_SECOND = 1_000_000L
    const val REFRESH_INTERVAL_MS = 2_000L
    const val TRANSPORT_ID = "transportId"
    const val TRACK_ID = "trackId"
    const val TRACK_IDS = "trackIds"
    const val SELECTED_CANDIDATE_PAIR_ID = "selectedCandidatePairId"
    const val STREAM_IDENTIFIER = "streamIdentifier"
    const val TRANSPORT_PREFIX = "RTCTransport"
    const val MEDIA_STREAM_PREFIX = "RTCMediaStream_"
    const val OUTBOUND_VIDEO_STREAM = "RTCOutboundRTPVideoStream"
    const val OUTBOUND_AUDIO_STREAM = "RTCOutboundRTPAudioStream"
    const val INBOUND_VIDEO_STREAM = "RTCInboundRTPVideoStream"
    const val INBOUND_AUDIO_STREAM = "RTCInboundRTPAudioStream"
    const val OUTBOUND_RTP = "outbound-rtp"
    const val MEDIA_SOURCE = "media-source"
    const val KIND = "kind"
    const val FRAMES_PER_SECOND = "framesPerSecond"
    const val QUALITY_LIMITATION_REASON = "qualityLimitationReason"
  }

  /**
   * Rebuilt from scratch on every processed report, so streams that vanish from a report also
   * vanish from buildStreamQualityInfos.
   */
  private val trackIdsByStream = hashMapOf<String, HashSet<String>>()
  /**
   * Keyed by track id, then by full stat key; never cleared, so each StatsDiffer keeps its
   * previous sample and can report deltas across reports.
   */
  private val statsByTrack = hashMapOf<String, HashMap<String, StatsDiffer>>()
  private var selectedPairId: String? = null
  private var transportKey: String? = null
  /**
   * Zero means no report has been seen yet.
   */
  private var lastTimestampUs: Long = 0L

  /**
   * Compared with report timestamps, which the one-minute throttle treats as microseconds.
   */
  private var throttleUntilUs = 0.0

  // Last outbound-rtp video entries, compared against the next report
  private var lastVideoOutbounds: Collection<RtcStat>? = null

  /**
   * Cumulative counters, sent as the difference between two samples rather than as raw totals.
   */
  private val deltaStatKeys = listOf(
    "bytesSent",
    "packetsSent",
    "pliCount",
    "qpSum",
    "totalEncodeTime",
    "totalEncodedBytesTarget",
    "totalPacketSendDelay",
  )
  /**
   * Copied unchanged from the current sample.
   */
  private val outboundPassthroughKeys = listOf(
    QUALITY_LIMITATION_REASON,
    "qualityLimitationResolutionChanges",
    "rid",
    FRAMES_PER_SECOND,
  )
  private val videoSourceKeys = listOf("trackIdentifier", FRAMES_PER_SECOND, "height", "width")

  /**
   * Expects the member to be an array of strings; a null stat or missing key gives an empty set.
   */
  fun readStringSet(stats: RtcStat?, key: String): HashSet<String> {
    val out = hashSetOf<String>()
    val arr = stats?.members?.get(key)
    if (arr != null) {
      for (v in arr as Array<*>) out.add(v as String)
    }
    return out
  }

  fun buildStreamQualityInfos(): List<StreamQualityInfo> {
    // Sums the deltas of every differ of every track in the stream; direction and time delta end
    // up taken from the last differ visited.
    return trackIdsByStream.entries.map { (streamId, trackIds) ->
      var bytes = 0
      var lost = 0
      var packets = 0L
      var deltaUs = 0L
      var direction = StreamQualityInfo.Direction.INBOUND
      for (trackId in trackIds) {
        val keys = statsByTrack[trackId] ?: continue
        for (differ in keys.values) {
          if (differ.direction == StatsDiffer.Direction.OUTBOUND) {
            bytes += differ.getDiffBigInteger("bytesSent").toInt()
            packets += differ.getDiffLong("packetsSent")
            lost += differ.getDiffBigInteger("retransmittedPacketsSent").toInt()
            direction = StreamQualityInfo.Direction.OUTBOUND
          } else {
            bytes += differ.getDiffBigInteger("bytesReceived").toInt()
            packets += differ.getDiffLong("packetsReceived")
            lost += differ.getDiffInt("packetsLost")
            direction = StreamQualityInfo.Direction.INBOUND
          }
          deltaUs = differ.timeDelta
        }
      }

      // Bits per second: 250000 bytes over a 2000000 us delta gives 250000 * 8 * 1000000 / 2000000
      // = 1000000. A zero delta or negative byte sum gives 0.
      val bandwidth = if (bytes >= 0) {
        val micros = bytes * 8 * MICROS_PER_SECOND
        if (deltaUs > 0) (micros / deltaUs).toInt() else 0
      } else 0

      // Lost over total packets, so 5 lost of 500 gives 0.01; zero packets or zero lost gives 0.0.
      val packetLoss = if (packets != 0L && lost != 0) {
        lost.toDouble() / packets
      } else 0.0

      StreamQualityInfo(streamId, bandwidth, packetLoss, direction)
    }
  }

  /**
   * Appends the outbound-rtp video stat deltas between the previous and the current report to
   * [sendData]; clears it if a counter went backwards.
   */
  fun appendVideoOutboundStats(
    sendData: ArrayList<String>,
    videoOutbounds: Collection<RtcStat>,
  ) {
    for (n in videoOutbounds) {
      // Without a cached previous report nothing is appended, which the caller treats as "nothing
      // to send".
      val cachedVideoOutbounds = lastVideoOutbounds ?: continue
      // Only entries whose id also appears in the previous report can be diffed.
      val prevStat = cachedVideoOutbounds.firstOrNull { it.id == n.id } ?: continue

      val stat = hashMapOf<String, String>()

      // Diff cumulative deltas
      for (key in deltaStatKeys) {
        val currentVal = n.members[key]?.toString()?.toFloat() ?: continue
        val prevVal = prevStat.members[key]?.toString()?.toFloat() ?: continue
        val diff = currentVal - prevVal
        // For example bytesSent dropping from 1500 to 1200 gives -300; any such drop discards
        // every entry already appended, not just this one.
        if (diff < 0) {
          // In case lastStat and currentStat is not an adjacent data point, we run into
          // a stats-refresh reset
          sendData.clear()
          return
        }
        stat[key] = diff.toString()
      }

      // Echo back structural keys from the current sample
      stat["id"] = n.id
      stat["type"] = OUTBOUND_RTP

      for (key in outboundPassthroughKeys) {
        n.members[key]?.let {
          stat[key] = it.toString()
        }
      }

      // Echo back qualityLimitationDurations with "=" turned into ": "
      n.members[QUALITY_LIMITATION_DURATIONS]?.let {
        val durStr = it.toString()
        stat[QUALITY_LIMITATION_DURATIONS] = durStr.replace("=", ": ")
      }

      // Flattened into one string through the analytics2 joinToString helper with ": " as
      // separator.
      sendData.add(stat.joinToString(": "))
    }
  }

  fun appendVideoSourceStats(
    sendData: ArrayList<String>,
    videoSource: RtcStat,
  ) {
    val stat = hashMapOf<String, String>()
    stat["id"] = videoSource.id
    stat["type"] = MEDIA_SOURCE
    for (key in videoSourceKeys) {
      videoSource.members[key]?.let { stat[key] = it.toString() }
    }
    sendData.add(stat.joinToString(": "))
  }

  fun reportQualityLimitation(report: RtcReport) {
    // Suppresses further checks for one minute after an event has been logged.
    if (throttleUntilUs > report.timestamp) return
    val videoOutbounds = report.stats
      .filterValues { it.type == OUTBOUND_RTP && it.members[KIND] == "video" }
      .values
    if (videoOutbounds.isEmpty()) return
    val videoSource = report.stats
      .filterValues { it.type == MEDIA_SOURCE && it.members[KIND] == "video" }
      .values
      .firstOrNull() ?: return

    // The first usable report only seeds the baseline for diffing.
    if (lastVideoOutbounds == null) {
      lastVideoOutbounds = videoOutbounds
      return
    }
    val isQualityLimited = isQualityLimited(videoOutbounds, videoSource)
    if (!isQualityLimited) {
      lastVideoOutbounds = videoOutbounds
      return
    }
    val sendData = arrayListOf<String>()
    appendVideoOutboundStats(sendData, videoOutbounds)
    // Empty means no matching previous entry or a counter reset, so the current sample becomes the
    // new baseline.
    if (sendData.isEmpty()) {
      lastVideoOutbounds = videoOutbounds
      return
    }
    appendVideoSourceStats(sendData, videoSource)
    // Adds 60000000 us, so reports up to one minute later return at the top.
    throttleUntilUs = report.timestamp.toDouble() + TimeUnit.MINUTES.toMicros(1)
    Logger.event(
      EventReporter2.buildBaseParams(
        EventReporter2.EventType.QUALITY_LIMITATION,
      ) + mapOf("quality_limitation_stats" to sendData.joinToString()),
    )
    // Clearing the baseline makes the next admitted report re-seed it instead of diffing against
    // pre-event data.
    lastVideoOutbounds = null
  }

  fun advanceTimestamp(timestampUs: Long): Boolean {
    val last = lastTimestampUs
    // The first report only records its timestamp and is not processed; an older or equal
    // timestamp is rejected but still becomes the new baseline.
    if (last != 0L && timestampUs > last) {
      lastTimestampUs = timestampUs
      return true
    }
    lastTimestampUs = timestampUs
    return false
  }

  fun isQualityLimited(
    videoOutbounds: Collection<RtcStat>,
    videoSource: RtcStat,
  ): Boolean {
    var qualityLimited = false
    // Falls back to the capture default fps when the source entry has no framesPerSecond.
    val actualFps = videoSource.members[FRAMES_PER_SECOND]?.toString()?.toFloat()
      ?: CaptureDefaults.fps.fps.toFloat()
    // 2/3 of the source FPS
    val threshold = actualFps * 2 / 3
    for (n in videoOutbounds) {
      // Any qualityLimitationReason other than 'none'
      val reason = n.members[QUALITY_LIMITATION_REASON]?.toString()
      if (reason != null && reason != "none") {
        qualityLimited = true
        break
      }
      // framesPerSecond at or below 2/3 of the source fps
      val fps = n.members[FRAMES_PER_SECOND]?.toString()
      if (fps != null && fps.toFloat() <= threshold) {
        qualityLimited = true
        break
      }
    }
    return qualityLimited
  }

  fun getStatString(stats: RtcStat?, key: String): String? {
    return stats?.members?.get(key)?.toString()
  }

  fun processReport(report: RtcReport) {
    // Runs before the transport check, so quality limitation is evaluated even for reports without
    // a selected candidate pair.
    reportQualityLimitation(report)
    selectedPairId = null
    var selectedTransport: String? = null
    // Only the first transport entry found is used, and it must carry a selected candidate pair
    // id.
    for ((statKey, stats) in report.stats) {
      if (statKey.startsWith(TRANSPORT_PREFIX)) {
        selectedTransport = statKey
        selectedPairId = getStatString(stats, SELECTED_CANDIDATE_PAIR_ID)
        break
      }
    }
    if (selectedPairId == null || selectedTransport == null) return

    trackIdsByStream.clear()
    for ((statKey, value) in report.stats) {
      when {
        statKey.startsWith(TRANSPORT_PREFIX) -> transportKey = statKey
        statKey.startsWith(MEDIA_STREAM_PREFIX) -> {
          val streamId = getStatString(value, STREAM_IDENTIFIER)
          if (streamId != null) {
            val trackIds = readStringSet(value, TRACK_IDS)
            trackIdsByStream[streamId] = trackIds
          }
        }

        // Outbound entries on another transport are skipped; the differ is created on first sight
        // and updated with every later sample.
        statKey.startsWith(OUTBOUND_VIDEO_STREAM) || statKey.startsWith(OUTBOUND_AUDIO_STREAM) -> {
          if (selectedTransport == getStatString(value, TRANSPORT_ID)) {
            val trackId = getStatString(value, TRACK_ID)
            if (trackId != null) {
              if (!statsByTrack.containsKey(trackId)) statsByTrack[trackId] = hashMapOf()
              if (statsByTrack[trackId]?.get(statKey) == null) {
                statsByTrack[trackId]?.set(statKey, StatsDiffer(StatsDiffer.Direction.OUTBOUND))
              }
              statsByTrack[trackId]?.get(statKey)?.update(value)
            }
          }
        }

        (statKey.startsWith(INBOUND_VIDEO_STREAM) || statKey.startsWith(INBOUND_AUDIO_STREAM)) &&
          selectedTransport == getStatString(value, TRANSPORT_ID) -> {
          val trackId = getStatString(value, TRACK_ID)
          if (trackId != null) {
            if (!statsByTrack.containsKey(trackId)) statsByTrack[trackId] = hashMapOf()
            if (statsByTrack[trackId]?.get(statKey) == null) {
              statsByTrack[trackId]?.set(statKey, StatsDiffer(StatsDiffer.Direction.INBOUND))
            }
            statsByTrack[trackId]?.get(statKey)?.update(value)
          }
        }
      }
    }
  }

  // Strictly-monotonic guard: rejects duplicate and backward timestamps
  fun onReport(report: RtcReport?): Boolean {
    // A null report or null stats returns false without touching the timestamp.
    if (report?.stats == null) return false
    val didAdvance = advanceTimestamp(report.timestamp)
    if (didAdvance) processReport(report)
    return didAdvance
  }
}
