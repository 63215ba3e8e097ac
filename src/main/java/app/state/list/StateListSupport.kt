/*
 * Holds private helpers: a placeholder object, an error for modifying a list through an iterator,
 * and an index check against the half-open range 0 until size.
 */
package app.state.list

private val placeholder = Any()

private fun throwIteratorModification(): Nothing = throw IllegalStateException("Cannot modify a state list through an iterator")
private fun checkIndexBounds(index: Int, size: Int) {
    if (index !in 0 until size) throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
}
