package consent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * The services that follow the main screen's lifecycle once consent is settled: bind attaches them
 * all, in the order given, to the lifecycle.
 */
class ConsentServices(private vararg val services: LifecycleObserver) {
    fun bind(lifecycle: Lifecycle) {
        services.forEach(lifecycle::addObserver)
    }
}
