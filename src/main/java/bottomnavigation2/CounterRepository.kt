/*
 * Returns one combined count for the given counter types, or null.
 */
package bottomnavigation2

import app.counters.CounterType

interface CounterRepository {
    fun count(counters: List<CounterType>): Int?
}
