/*
 * Declares a request to reload the given counters.
 */
package app.counters

interface CountersRefresher {

    fun refresh(vararg counters: CounterType)

}
