/*
 * Declares a single no-argument invalidate operation for implementers.
 */
package app.members.paging2

interface Invalidatable {
    fun invalidate()
}
