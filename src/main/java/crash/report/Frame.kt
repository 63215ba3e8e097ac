/*
 * Holds one stack frame and converts it to a proto Frame that wraps a StackFrame message.
 */
package crash.report

import app.telemetry.CrashReportProto

public data class Frame(
    val file: String,
    val clazz: String,
    val method: String,
    val line: Int,
) {
    /**
     * Because column and sourceOffset sit outside the constructor, they start at 0, are ignored by
     * data-class equality and hashing, and are reset to 0 by copy.
     */
    public var column: Int = 0
    public var sourceOffset: Int = 0

    public fun toProto(): CrashReportProto.Frame {
        val stackFrame = CrashReportProto.StackFrame
            .newBuilder()
            .setSourceOffset(sourceOffset)
            .setFile(file)
            .setClazz(clazz)
            .setMethod(method)
            .setLine(line)
            .setColumn(column)
            .build()

        // The stack frame message is wrapped in a frame message.
        val frame = CrashReportProto.Frame
            .newBuilder()
            .setStackFrame(stackFrame)
            .build()

        return frame
    }
}
