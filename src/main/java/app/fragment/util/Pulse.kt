package app.fragment.util

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val PULSE_SCALE = 1.2f
private const val PULSE_DURATION_MS = 300L
private const val PULSE_COUNT = 2

/**
 * Draws attention to the view: it grows and shrinks back a few times. Returns when the pulses are
 * over; cancelling the calling coroutine stops the animation where it is.
 */
suspend fun View.pulse() {
    repeat(PULSE_COUNT) {
        scaleTo(PULSE_SCALE)
        scaleTo(1f)
    }
}

private suspend fun View.scaleTo(scale: Float) = suspendCancellableCoroutine { continuation ->
    val animator = animate().scaleX(scale).scaleY(scale).setDuration(PULSE_DURATION_MS)
        .withEndAction { if (continuation.isActive) continuation.resume(Unit) }
    continuation.invokeOnCancellation { animator.cancel() }
    animator.start()
}
