/*
 * Maps a captured error stack trace onto its CrashReportProto message, including the optional
 * exception and the nested cause chain, and converts each frame through Frame.toProto.
 */
package crash.report

import app.telemetry.CrashReportProto

public data class ErrorStackTrace(
    val threadId: Long,
    val overflowCount: Int,
    val exception: ExceptionData?,
    val cause: ErrorStackTrace?,
    val frames: List<Frame>,
) {
    public fun toProto(): CrashReportProto.ErrorStackTrace {
        val builder = CrashReportProto.ErrorStackTrace
            .newBuilder()
            .setThreadId(threadId.toInt())
            .setOverflowCount(overflowCount)
            .addAllFrames(frames.map { it.toProto() })
        exception?.let { builder.setException(it.toProto()) }
        // Recursion follows causes until one is null.
        cause?.let { builder.setCause(it.toProto()) }
        val errorStackTrace = builder.build()

        return errorStackTrace
    }
}
