package app.compat.os

/**
 * Use [androidx.tracing.Trace] instead.
 */
@Deprecated(
    message = "Use androidx.tracing.Trace instead",
    replaceWith = ReplaceWith("trace(sectionName)", "androidx.tracing.trace")
)
inline fun <T> trace(sectionName: String, block: () -> T): T {
    SystemTrace.beginSection(sectionName)
    try {
        return block()
    } finally {
        SystemTrace.Impl.endSection()
    }
}
