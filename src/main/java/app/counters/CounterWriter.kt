/*
 * Declares storing a possibly null value for one counter.
 */
package app.counters

interface CounterWriter {

    fun update(counter: CounterType, value: Int?)

}
