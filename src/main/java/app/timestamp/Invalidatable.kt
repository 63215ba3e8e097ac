/*
 * Lets a holder drop its current value on request.
 */
package app.timestamp

interface Invalidatable {

    fun invalidate()

}
