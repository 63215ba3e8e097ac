/*
 * Contract for dropping held state; the store below clears its loaded members.
 */
package attendeelist

interface Invalidatable {
    fun invalidate()
}
