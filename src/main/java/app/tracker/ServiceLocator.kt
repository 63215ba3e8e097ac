/*
 * Declares a lookup that returns the service instance registered for a given Class, typed as that
 * class.
 */
package app.tracker

interface ServiceLocator {
    fun <T> getService(type: Class<T>): T
}
