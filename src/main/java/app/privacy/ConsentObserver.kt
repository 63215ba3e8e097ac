/*
 * Re-sends privacy data whenever consent flag "4" or "2" reports a change, building it with
 * gateway and handing it to sender through the executor.
 */
package app.privacy

import androidx.lifecycle.LifecycleOwner
import app.flags.FlagObserver
import java.util.concurrent.Executor
import androidx.annotation.WorkerThread

class ConsentObserver(
    private val executor: Executor,
    private val consent: FlagObserver,
    private val gateway: () -> PrivacyTrackerData,
    private val sender: (PrivacyTrackerData) -> Unit,
) {
    // Any consent change re-sends the current state off the caller's thread
    private val listener: (Boolean?) -> Unit = { executor.execute { sendState() } }

    /**
     * Both flags share the same listener, so a change to either one sends the whole snapshot, not
     * just the value that changed.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {
        consent.observeFlag(
            lifecycleOwner.lifecycle,
            "4",
            listener
        )
        consent.observeFlag(lifecycleOwner.lifecycle, "2", listener)
    }

    @WorkerThread
    fun sendState() {
        sender.invoke(gateway.invoke())
    }
}
