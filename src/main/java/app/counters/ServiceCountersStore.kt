/*
 * Keeps counter values in a map that each write replaces, notifies per-counter observers after
 * every update, and fills values by running registered providers, on the executor during refresh
 * or on the caller's thread in get.
 */
package app.counters

import java.util.concurrent.Executor
import logging.Logger
import net.jalvivia.android.counters.store.CountersStoreException

class ServiceCountersStore(private val executor: Executor) : CountersStore {

    @Volatile
    private var values: Map<CounterType, Int?> = mapOf()
    private var observers: Map<CounterType, List<() -> Unit>> = mapOf()
    private var providers: Map<CounterType, CounterProvider> = mapOf()

    /**
     * Blanks each counter and notifies its observers on this thread first, then runs providers
     * only for observed counters; a provider mapped to two counters runs twice, and a thrown
     * exception skips the rest.
     */
    override fun refresh(vararg counters: CounterType) {
        counters.forEach {
            update(it, null)
        }
        executor.execute {
            try {
                counters
                        .filter { observersOf(it).isNotEmpty() }
                        .mapNotNull { providers[it] }
                        .toList()
                        .forEach(CounterProvider::execute)
            } catch (e: CountersStoreException) {
                Logger.error(e, "Cannot refresh counters")
            }
        }
    }

    /**
     * A stored null counts as missing, and exceptions from the provider propagate to the caller.
     */
    override fun get(counter: CounterType): Int = values[counter] ?: providers[counter]?.let {
        it.execute()
        values[counter]
    } ?: throw CountersStoreException("Missing value for $counter")

    override fun update(counter: CounterType, value: Int?) {
        synchronized(this) { values = values + (counter to value) }
        // Observers run outside the lock, on whichever thread called update.
        observers[counter]?.forEach { it() }
    }

    /**
     * Observers are not notified.
     */
    override fun clear() {
        values = mapOf()
    }

    override fun observe(counter: CounterType, observer: () -> Unit) {
        observers = observers + (counter to (observersOf(counter) + observer))
    }

    override fun unobserve(counter: CounterType, observer: () -> Unit) {
        // If the same lambda was added twice, only its first occurrence is removed.
        observers = observers + (counter to (observersOf(counter) - observer))
    }

    override fun registerProvider(provider: CounterProvider, vararg counters: CounterType) {
        counters.forEach { providers = providers + (it to provider) }
    }

    private fun observersOf(counterType: CounterType) = observers[counterType] ?: mutableListOf()

}
