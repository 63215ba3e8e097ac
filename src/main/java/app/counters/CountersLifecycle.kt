/*
 * Ties observation of the given counters to a lifecycle owner by registering a
 * LifecycleCountersObserver on its lifecycle.
 */
package app.counters

import androidx.lifecycle.LifecycleOwner
import net.jalvivia.android.counters.store.LifecycleCountersObserver

fun CountersObservable.observeCounters(lifecycleOwner: LifecycleOwner, vararg counters: CounterType, observer: () -> Unit) {
    lifecycleOwner.lifecycle.addObserver(LifecycleCountersObserver(this, arrayOf(*counters), observer))
}
