/*
 * Deprecated wrapper that runs a block inside a named trace section and returns the block's
 * result.
 */
package app.compat.os

import androidx.core.os.TraceCompat

/**
 * Use [androidx.tracing.Trace] instead.
 */
@Deprecated(
    message = "Use androidx.tracing.Trace instead",
    replaceWith = ReplaceWith("trace(sectionName)", "androidx.tracing.trace")
)
inline fun <T> trace(sectionName: String, block: () -> T): T {
    TraceCompat.beginSection(sectionName)
    try {
        return block()
    } finally {
        TraceCompat.endSection()
    }
}
