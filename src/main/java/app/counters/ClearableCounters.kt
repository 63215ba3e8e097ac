/*
 * Declares the contract for wiping every stored counter value.
 */
package app.counters

interface ClearableCounters {

    fun clear()

}
