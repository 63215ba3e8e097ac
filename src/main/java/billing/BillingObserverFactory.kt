package billing

import androidx.lifecycle.LifecycleObserver

/**
 * Creates the observer that keeps the billing client connected while the app is alive.
 */
fun interface BillingObserverFactory {
    fun create(): LifecycleObserver
}
