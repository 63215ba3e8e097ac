/*
 * Declares a store of named Long metrics that can be set, added to, and read.
 */
package app.tracker

interface MetricStore {
    fun setMetric(name: String, value: Long)
    fun addMetric(name: String, value: Long)
    fun getMetric(name: String): Long
}
