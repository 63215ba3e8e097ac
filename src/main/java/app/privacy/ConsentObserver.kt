package app.privacy

import androidx.lifecycle.LifecycleOwner
import app.flags.FlagObserver
import java.util.concurrent.Executor
import l0.m1_2

class ConsentObserver(
    private val executor: Executor,
    private val consent: FlagObserver,
    private val gateway: () -> PrivacyTrackerData,
    private val sender: (PrivacyTrackerData) -> Unit,
) {
    // Any consent change re-sends the current state off the caller's thread
    private val listener: (Boolean?) -> Unit = { executor.execute { sendState() } }

    /**
     * Both observers share one listener, so a change to either group sends the full state, not
     * just the changed flag.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {
        consent.observeFlag(
            lifecycleOwner.getLifecycle(),
            "4",
            listener
        )
        consent.observeFlag(lifecycleOwner.getLifecycle(), "2", listener)
    }

    @m1_2
    fun sendState() {
        sender.invoke(gateway.invoke())
    }
}
