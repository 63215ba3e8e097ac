/*
 * Contract for a component whose cached data can be discarded.
 */
package inbox.threads.store

interface Invalidatable {
    fun invalidate()
}
