package app.installreferrer

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Publishes the install referrer through the wrapped publisher inside the given coroutine scope. */
@Suppress("WeakerAccess")
internal class ScopedInstallReferrerPublisher(
    private val publisher: InstallReferrerPublisher,
    private val context: CoroutineContext,
    private val scope: CoroutineScope = CoroutineScope(context)
) : InstallReferrerPublisher {

    /**
     * Returns as soon as the coroutine is launched, so callers are never blocked by the wrapped
     * publisher and cannot see its failures.
     */
    override fun publish(installReferrer: String) {
        scope.launch {
            publisher.publish(installReferrer)
        }
    }
}
