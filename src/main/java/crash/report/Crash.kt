/*
 * Bundles one crash's context, ids, timing and thread report, and converts it either into the full
 * CrashProto or into a CrashEvent holding only timestamp, id and relative time.
 */
package crash.report

import app.telemetry.CrashEvent
import app.telemetry.CrashProto

internal data class Crash(
    val timestamp: Long,
    val context: CrashContext,
    val crashId: Long,
    val relativeTime: Long,
    val threadReport: AndroidThreadReport
) {
    /**
     * The absolute timestamp is not written here; only relativeTime goes into the proto.
     */
    fun toProto(): CrashProto = CrashProto.newBuilder().apply {
        this.setContext(context.toProto())
        // the OS is always set to Android
        this.setOsAndroid()
        this.setCrashId(crashId)
        this.setRelativeTime(relativeTime)
        this.setThreadReport(threadReport.toProto())
    }.build()

    fun toEventData(): CrashEvent = CrashEvent(timestamp, crashId, relativeTime)
}
