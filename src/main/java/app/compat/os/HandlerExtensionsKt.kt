/*
 * Handler extensions that wrap a Kotlin lambda in a Runnable, post it, and return that Runnable so
 * it can later be passed to removeCallbacks.
 */
package app.compat.os

import android.os.Handler
import androidx.core.os.HandlerCompat

fun Handler.postAtTime(uptimeMillis: Long, token: Any? = null, action: () -> Unit): Runnable {
    val runnable = AtTimeRunnable(action)
    // The platform postAtTime overload with a token accepts a null token directly.
    postAtTime(runnable, token, uptimeMillis)
    return runnable
}

class AtTimeRunnable(
    private val action: () -> Unit,
) : Runnable {
    override fun run() {
        action()
    }
}

fun Handler.postDelayed(delayMillis: Long, token: Any? = null, action: () -> Unit): Runnable {
    val runnable = DelayedRunnable(action)
    // With no token, the plain postDelayed is used; HandlerCompat handles the token variant.
    if (token == null) {
        postDelayed(runnable, delayMillis)
    } else {
        HandlerCompat.postDelayed(this, runnable, token, delayMillis)
    }
    return runnable
}

class DelayedRunnable(
    private val action: () -> Unit,
) : Runnable {
    override fun run() {
        action()
    }
}
