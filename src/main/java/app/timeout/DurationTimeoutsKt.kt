package app.timeout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import fx.Observable
import fx.ObservableOps
import java.time.Duration
import java.time.temporal.ChronoUnit
import lx.AudioRecordViewModel
import lx.ViewModelTimeouts

/**
 * Registers [block] on this builder with a Duration-based timeout (milliseconds precision).
 */
fun <R> AudioRecordViewModel<R>.runWithin(
    duration: Duration,
    block: suspend () -> R
) {
    // Uses the capped conversion, so a huge duration saturates instead of throwing, and a negative
    // one passes 0.
    ViewModelTimeouts.runWithin(this, duration.toMillisCapped(), block)
}

/**
 * withTimeout with Duration-based timeout.
 */
suspend fun <T> withTimeout(duration: Duration, block: suspend CoroutineScope.() -> T): T {
    // A zero or negative duration becomes 0 ms here.
    return withTimeout(duration.toMillisCapped(), block)
}

/**
 * withTimeoutOrNull with Duration-based timeout.
 */
suspend fun <T> withTimeoutOrNull(duration: Duration, block: suspend CoroutineScope.() -> T): T? {
    return withTimeoutOrNull(duration.toMillisCapped(), block)
}

/**
 * Suspend-delay for a Duration (ms precision).
 */
suspend fun delay(duration: Duration) {
    delay(duration.toMillisCapped())
}

/**
 * Debounce an Observable using a Duration (ms precision).
 *
 * Rules:
 * - If duration is <= 0, 0 ms is used.
 * - If duration is at most 1 ms, 1 ms is used.
 *   (This avoids turning a small positive duration into 0ms.)
 */
@FlowPreview
fun <T> Observable<T>.debounce(duration: Duration): Observable<T> {
    // Sub-millisecond positive windows become 1 ms.
    return ObservableOps.debounce(this, duration.toMillisCapped())
}

/**
 * Sample an Observable using a Duration (ms precision).
 *
 * Rules:
 * - If duration is <= 0, 0 ms is used.
 * - If duration is at most 1 ms, 1 ms is used.
 */
@FlowPreview
fun <T> Observable<T>.sample(duration: Duration): Observable<T> {
    return ObservableOps.sample(this, duration.toMillisCapped())
}


/**
 * Convert Duration to millis, capped to Long.MAX_VALUE, rounded up for sub-ms positives.
 *
 * - <= 0 => 0
 * - (0, 1ms] => 1
 * - otherwise => duration.toMillis() capped
 */
fun Duration.toMillisCapped(): Long =
    if (this <= Duration.ZERO) {
        // Negative durations clamp to 0 rather than producing a negative millisecond count.
        0L
    } else if (this <= ChronoUnit.MILLIS.duration) {
        // Any positive duration up to 1 ms, even 1 ns, becomes 1 so that a real wait is never
        // dropped to 0.
        1L
    } else {
        // Overflow check before calling toMillis()
        if (this.seconds >= Long.MAX_VALUE / 1000L &&
                (this.seconds != Long.MAX_VALUE / 1000L || this.nano >= 807_000_000)
        ) {
            // Long.MAX_VALUE ms is 9223372036854775 s plus 807 ms; at or beyond that, toMillis()
            // would throw ArithmeticException, so the result saturates instead.
            Long.MAX_VALUE
        } else {
            // Truncates toward zero above 1 ms, so 1.9 ms becomes 1 and 2.5 ms becomes 2.
            this.toMillis()
        }
    }
