/*
 * Converts an exception's message and class name into the nested ExceptionData proto used by
 * ErrorStackTrace.toProto.
 */
package crash.report

import app.telemetry.CrashReportProto

public data class ExceptionData(
    val message: String,
    val clazz: String,
) {
    public fun toProto(): CrashReportProto.ErrorStackTrace.ExceptionData {
        val exceptionData = CrashReportProto.ErrorStackTrace.ExceptionData
            .newBuilder()
            .setMessage(message)
            .setClazz(clazz)
            .build()

        return exceptionData
    }
}
