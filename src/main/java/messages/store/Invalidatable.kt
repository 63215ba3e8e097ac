/*
 * Lets a holder discard cached state so it is rebuilt later.
 */
package messages.store

interface Invalidatable {
    fun invalidate()
}
