/*
 * Carries a crash's project, session, view and user identifiers and copies them into a
 * CrashContextProto.
 */
package crash.report

import app.telemetry.CrashContextProto

/**
 * reportCrash fills these with 0 or an empty user id when its provider returns null.
 */
internal data class CrashContext(
    val projectId: Int,
    val sessionNumber: Int,
    val viewNumber: Int,
    val userId: String
) {
    fun toProto(): CrashContextProto = CrashContextProto.newBuilder().apply {
        this.setProjectId(projectId)
        this.setSessionNumber(sessionNumber)
        this.setViewNumber(viewNumber)
        this.setUserId(userId)
        // the source is always set to "native"
        this.setSourceNative()
    }.build()
}
