/*
 * Declares adding and removing change listeners for single counters.
 */
package app.counters

interface CountersObservable {

    fun observe(counter: CounterType, observer: () -> Unit)

    fun unobserve(counter: CounterType, observer: () -> Unit)

}
