/*
 * Declares a single call that discards whatever state the implementer holds.
 */
package app.blockstore

interface Invalidatable {

    fun invalidate()

}
