/*
 * Mutable data class holding a count that add shifts by delta.
 */
package app.util4

data class DeltaCounter(var count: Int = 0) {

    fun add(delta: Int) {
        count += delta
    }

}
