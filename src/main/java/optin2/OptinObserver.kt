/*
 * Watches the consent flags "11" and "12" on a lifecycle and passes each non-null value, with its
 * id, to the updater on the given executor.
 */
package optin2

import androidx.lifecycle.LifecycleOwner
import app.flags.FlagObserver
import java.util.concurrent.Executor

class OptinObserver(
    private val executor: Executor,
    private val consent: FlagObserver,
    private val updater: (String, Boolean) -> Unit
) {

    private val offersCallback: (Boolean?) -> Unit = { optin ->
        executor.execute { notifyOptin("11", optin) }
    }
    private val reportingCallback: (Boolean?) -> Unit = { optin ->
        executor.execute { notifyOptin("12", optin) }
    }

    fun observe(lifecycleOwner: LifecycleOwner){
        consent.observeFlag(lifecycleOwner.lifecycle, "11", offersCallback)
        consent.observeFlag(lifecycleOwner.lifecycle, "12", reportingCallback)
    }

    fun notifyOptin(id: String, optin: Boolean?) {
        // A null flag value sends no update.
        optin?.let {
            updater(id, it)
        }
    }
}
