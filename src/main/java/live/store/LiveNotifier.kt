/*
 * A single-method contract for asking a store to run its registered observer callbacks.
 */
package live.store

interface LiveNotifier {
    fun notifyObservers()
}
