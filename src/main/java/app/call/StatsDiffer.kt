/*
 * Turns successive cumulative RTC stats samples into per-interval deltas. Each update computes,
 * for a fixed set of counters, the current value minus the value stored from the previous sample,
 * puts the result in diffValues, then stores the current value in lastValues. The typed getDiff
 * readers return 0 for a missing key and throw when the stored value has another type. The compute
 * methods must run before recordLastValue for the same key, or every delta would be zero.
 */
package app.call

import java.math.BigInteger
import rtc.RtcStat

internal class StatsDiffer(val direction: Direction) {
    /**
     * Holds the last non-null raw value per key. A key absent from a sample keeps its older value.
     */
    val lastValues = HashMap<String?, Any?>()
    val diffValues = HashMap<String?, Any?>()

    /**
     * Timestamp of the previous sample, which is 0 before the first update.
     */
    var timestamp :Long= 0
    var timeDelta  :Long= 0

    enum class Direction {
        INBOUND, OUTBOUND
    }

    private fun computeTimeDelta(stats: RtcStat): Long {
        val timeDelta = stats.timestamp - timestamp
        // For example, 1000 then 1500 gives 500. A timestamp that moves backwards gives 0.
        return if (timeDelta > 0) timeDelta else 0
    }

    fun getDiffLong(key: String): Long {
        val v = diffValues[key]
        // A missing key reads as 0, while a value of another type throws.
        return if (v is Long) {
            v
        } else if (v != null) {
            throw RuntimeException("Invalid getDiffValueLong: $v")
        } else {
            0
        }
    }

    fun computeLongDiff(stats: RtcStat, key: String?): Long {
        val v = stats.members[key]
        val l = lastValues[key]
        // For example, a current value of 150 and a stored value of 100 give 50. On the first
        // sample the stored value is null, so the result is 0.
        if (v is Long && l is Long) {
            return v - l
        } else if (v != null && l != null) {
            // Both values are present but not both Long, which means the stat changed type between
            // samples.
            throw RuntimeException("Invalid diffStatToLong: " + stats.id + '(' + key + ')')
        }
        return 0
    }

    fun getDiffInt(key: String): Int {
        val v = diffValues[key]
        return if (v is Int) {
            v
        } else if (v != null) {
            throw RuntimeException("Invalid getDiffValueInteger: $v")
        } else {
            0
        }
    }

    fun computeIntDiff(stats: RtcStat, key: String?): Int {
        val v = stats.members[key]
        val l = lastValues[key]
        if (v is Int && l is Int) {
            return v - l
        } else if (v != null && l != null) {
            throw RuntimeException("Invalid diffStatInteger: " + stats.id + '(' + key + ')')
        }
        return 0
    }

    fun getDiffBigInteger(key: String): BigInteger {
        val v = diffValues[key]
        return if (v is BigInteger) {
            v
        } else if (v != null) {
            throw RuntimeException("Invalid getDiffValueBigInteger: $v")
        } else {
            BigInteger.ZERO
        }
    }

    private fun recordLastValue(stats: RtcStat, key: String?) {
        // Null values are skipped, so the next diff compares against the last value that was
        // present.
        stats.members[key]?.let { lastValues.put(key, it) }
    }

    fun computeBigIntegerDiff(stats: RtcStat, key: String?): BigInteger {
        val v = stats.members[key]
        val l = lastValues[key]
        if (v is BigInteger && l is BigInteger) {
            return v.subtract(l)
        } else if (v != null && l != null) {
            throw RuntimeException("Invalid diffStatToBigInteger: " + stats.id + '(' + key + ')')
        }
        return BigInteger.ZERO
    }

    fun update(stats: RtcStat) {
        // The kind is only recorded and never diffed.
        recordLastValue(stats, KIND)
        // The diff is computed before recordLastValue so that it compares against the previous
        // sample.
        diffValues.put(BYTES_SENT, computeBigIntegerDiff(stats, BYTES_SENT))
        recordLastValue(stats, BYTES_SENT)
        diffValues.put(PACKETS_SENT, computeLongDiff(stats, PACKETS_SENT))
        recordLastValue(stats, PACKETS_SENT)
        diffValues.put(
            RETRANSMITTED_PACKETS_SENT,
           computeBigIntegerDiff(stats, RETRANSMITTED_PACKETS_SENT)
        )
        recordLastValue(stats, RETRANSMITTED_PACKETS_SENT)
        diffValues.put(BYTES_RECEIVED, computeBigIntegerDiff(stats, BYTES_RECEIVED))
        recordLastValue(stats, BYTES_RECEIVED)
        diffValues.put(PACKETS_RECEIVED, computeLongDiff(stats, PACKETS_RECEIVED))
        recordLastValue(stats, PACKETS_RECEIVED)
        diffValues.put(PACKETS_LOST, computeIntDiff(stats, PACKETS_LOST))
        recordLastValue(stats, PACKETS_LOST)
        // The delta is computed before the timestamp is overwritten. On the first update it equals
        // the whole sample timestamp, since the stored timestamp starts at 0.
        timeDelta = computeTimeDelta(stats)
        timestamp = stats.timestamp
    }

    companion object {
        const val KIND = "kind"
        const val BYTES_SENT = "bytesSent"
        const val BYTES_RECEIVED = "bytesReceived"
        const val PACKETS_SENT = "packetsSent"
        const val PACKETS_RECEIVED = "packetsReceived"
        const val RETRANSMITTED_PACKETS_SENT = "retransmittedPacketsSent"
        const val PACKETS_LOST = "packetsLost"
    }
}
