/*
 * Joins the attribute and metric stores with start and stop calls that bracket a tracker's active
 * period.
 */
package app.tracker

interface ManagedTracker : AttributeStore, MetricStore {
    fun start()

    fun stop()
}
