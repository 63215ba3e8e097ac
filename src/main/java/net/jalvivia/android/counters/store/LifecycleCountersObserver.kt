/*
 * Registers one callback for each listed counter type while a lifecycle is started, and removes it
 * for each type on stop.
 */
package net.jalvivia.android.counters.store

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.counters.CounterType
import app.counters.CountersObservable

/**
 * Observes the given counters while the lifecycle is started
 */
class LifecycleCountersObserver(
    private val store: CountersObservable,
    private val counters: Array<CounterType>,
    private val observer: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * An empty array registers nothing, and a type listed twice is observed twice with the same
     * callback.
     */
    override fun onStart(onwer: LifecycleOwner) {
        counters.forEach {
            store.observe(it, observer)
        }
    }

    override fun onStop(onwer: LifecycleOwner) {
        counters.forEach {
            store.unobserve(it, observer)
        }
    }
}
