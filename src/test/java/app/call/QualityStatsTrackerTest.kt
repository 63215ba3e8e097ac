package app.call

import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import rtc.RtcReport
import rtc.RtcStat

class QualityStatsTrackerTest {

    private fun report(timestampUs: Long, bytes: Long, packets: Long, lost: Int, transport: String = "RTCTransport_0") =
        RtcReport(
            timestampUs,
            mapOf(
                "RTCTransport_0" to RtcStat(timestampUs, "transport", "RTCTransport_0", mapOf("selectedCandidatePairId" to "pair")),
                "RTCMediaStream_1" to RtcStat(
                    timestampUs, "stream", "RTCMediaStream_1",
                    mapOf("streamIdentifier" to "ARDAMS", "trackIds" to arrayOf("t1"))
                ),
                "RTCInboundRTPVideoStream_1" to RtcStat(
                    timestampUs, "inbound-rtp", "RTCInboundRTPVideoStream_1",
                    mapOf(
                        "transportId" to transport, "trackId" to "t1", "bytesReceived" to BigInteger.valueOf(bytes),
                        "packetsReceived" to packets, "packetsLost" to lost
                    )
                )
            )
        )

    @Test
    fun theReceivedStreamsBitrateAndLossAreTakenBetweenTwoReports() {
        val tracker = QualityStatsTracker()
        // the first report only sets the time baseline
        assertFalse(tracker.onReport(report(1_000_000, bytes = 0, packets = 0, lost = 0)))
        assertTrue(tracker.onReport(report(3_000_000, bytes = 1_000, packets = 10, lost = 0)))
        // a report that does not move time forward is ignored
        assertFalse(tracker.onReport(report(3_000_000, bytes = 999_999, packets = 99_999, lost = 999)))
        assertTrue(tracker.onReport(report(5_000_000, bytes = 251_000, packets = 110, lost = 5)))

        val info = tracker.buildStreamQualityInfos().single()
        assertEquals("ARDAMS", info.msId)
        // 250000 bytes in 2 s
        assertEquals(1_000_000, info.bitrate)
        assertEquals(0.05, info.packetLossRatio, 1e-9)
        assertEquals(StreamQualityInfo.Direction.INBOUND, info.type)
    }

    @Test
    fun rtpStatsOfAnotherTransportThanTheSelectedOneAreIgnored() {
        val tracker = QualityStatsTracker()
        tracker.onReport(report(1_000_000, 0, 0, 0, transport = "RTCTransport_9"))
        tracker.onReport(report(3_000_000, 1_000, 10, 0, transport = "RTCTransport_9"))
        tracker.onReport(report(5_000_000, 251_000, 110, 5, transport = "RTCTransport_9"))
        val info = tracker.buildStreamQualityInfos().single()
        assertEquals(0, info.bitrate)
        assertEquals(0.0, info.packetLossRatio, 0.0)
    }
}
