/*
 * Provides Kotlin helpers that run a block between a start call and a stop call and return the
 * block's result. Stop sits in a finally, so it runs even when the block throws. traceByName
 * creates the Trace from a name first.
 */
package performance2

import ao.b_2
import com.google.firebase.perf.metrics.Trace
import performance.e_2
import oo.i_2

public fun b_2.getPerformance(): e_2 = e_2.c()

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
/**
 * Being inline lets the block return from the caller, and the finally still stops the trace.
 */
public inline fun <T> Trace.trace(block: Trace.() -> T): T {
    start()
    try {
        return block()
    } finally {
        stop()
    }
}

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
/**
 * A new Trace is created for each call, so nested or repeated calls never share one.
 */
public inline fun <T> traceByName(name: String, block: Trace.() -> T): T {
    val trace = Trace.create(name)
    trace.start()
    try {
        return trace.block()
    } finally {
        trace.stop()
    }
}

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
/**
 * Calls h() before the block and i() after it, even if the block throws.
 */
public inline fun i_2.measureMetric(block: i_2.() -> Unit) {
    h()
    try {
        block()
    } finally {
        i()
    }
}
