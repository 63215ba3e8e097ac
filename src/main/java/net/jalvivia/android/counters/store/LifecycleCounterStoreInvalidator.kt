/*
 * Clears the counters each time the observed lifecycle reaches the started state, so counts held
 * before that point are dropped.
 */
package net.jalvivia.android.counters.store

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.counters.ClearableCounters

/**
 * Invalidates the counter store when the lifecycle starts
 */
class LifecycleCounterStoreInvalidator(
    private val invalidatorProvider: () -> ClearableCounters
) : DefaultLifecycleObserver {

    /**
     * The provider is called only once, at the first onStart; later starts reuse that instance.
     */
    private val invalidatorLazy = lazy(invalidatorProvider)
    private val invalidator: ClearableCounters get() = invalidatorLazy.value

    override fun onStart(onwer: LifecycleOwner) {
        invalidator.clear()
    }
}
