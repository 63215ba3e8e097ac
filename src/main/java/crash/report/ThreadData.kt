/*
 * Converts a thread's id, name and frames into the ThreadData proto, narrowing the Long id to Int
 * and converting each frame through Frame.toProto.
 */
package crash.report

import app.telemetry.CrashReportProto

public data class ThreadData(
    val threadId: Long,
    val threadName: String,
    val frames: List<Frame>,
) {
    public fun toProto(): CrashReportProto.ThreadData {
        val threadData = CrashReportProto.ThreadData
            .newBuilder()
            .setThreadId(threadId.toInt())
            .setThreadName(threadName)
            .addAllFrames(frames.map { it.toProto() })
            .build()

        return threadData
    }
}
