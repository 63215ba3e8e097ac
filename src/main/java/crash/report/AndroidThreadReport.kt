/*
 * Converts an Android crash's package, version, error trace, thread list and mapping version into
 * a ThreadReportProto that wraps one nested AndroidThreadReportProto.
 */
package crash.report

import app.telemetry.AndroidThreadReportProto
import app.telemetry.ThreadReportProto

internal data class AndroidThreadReport(
    val packageName: String,
    val applicationVersion: String,
    val errorStackTrace: ErrorStackTrace,
    val threads: List<ThreadData>,
    val mappingVersion: String
) {
    fun toProto(): ThreadReportProto = ThreadReportProto.newBuilder().apply {
        this.setAndroidThreadReport(AndroidThreadReportProto.newBuilder().apply {
            this.setPackageName(packageName)
            this.setApplicationVersion(applicationVersion)
            this.setErrorStackTrace(errorStackTrace.toProto())
            this.setMappingVersion(mappingVersion)
            this.getThreadsList()
            // Each ThreadData is converted in list order, so the message keeps the order of the
            // threads list.
            this.addAllThreads(threads.map { it.toProto() })
        }.build())
    }.build()
}
