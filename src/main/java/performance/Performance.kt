/*
 * Helpers that wrap a block between start and stop on a Firebase Trace or a Metric. stop sits in
 * finally, so it runs even when the block throws. Also adds a Firebase accessor for the
 * performance instance.
 */
package performance

import com.google.firebase.perf.metrics.Trace
import firebase.Firebase
import metrics.Metric

val Firebase.firebasePerformance: FirebasePerformance
    get() = FirebasePerformance.getInstance()

fun <T> Trace.withTrace(block: Trace.() -> T): T {
    start()
    return try {
        block()
    } finally {
        stop()
    }
}

inline fun Metric.withSession(
        crossinline block: Metric.() -> Unit
) {
    start()
    try {
        block()
    } finally {
        stop()
    }
}

/**
 * Builds the trace from its name, so callers need no Trace object, and returns the block's result.
 */
inline fun <T> withNamedTrace(name: String, crossinline block: Trace.() -> T): T {
    val trace = Trace.create(name)
    trace.start()
    return try {
        block(trace)
    } finally {
        trace.stop()
    }
}
