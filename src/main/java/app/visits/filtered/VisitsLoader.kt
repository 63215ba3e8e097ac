/*
 * Starts a load and returns nothing, so any result reaches callers through side effects.
 */
package app.visits.filtered

interface VisitsLoader {
    fun load()
}
