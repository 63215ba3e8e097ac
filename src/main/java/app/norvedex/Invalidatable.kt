/*
 * Contract for objects whose held data can be discarded on demand.
 */
package app.norvedex

interface Invalidatable {

    fun invalidate()
}
