/*
 * Declares the read-only persistent list and gives it a default subList that returns a view
 * instead of a copy. The view holds its root list and an offset range, and each read indexes into
 * the root. Nested sublists are re-based onto the same root instead of wrapping one view in
 * another.
 */
package persistent.collections

import app.util4.checkElementIndex
import app.util4.checkRangeIndex

/**
 * Persistent [List]
 */
interface PersistentList<out E> : PersistentCollection<E>, List<E> {
    override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> =
        PersistentSubList(this, fromIndex, toIndex)

    // View of the range [fromIndex, toIndex) of root; elements are read from root
    private class PersistentSubList<E>(
        private val root: PersistentList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {

        init {
            // Bounds are checked once, against the root's size at construction, so an invalid
            // range fails immediately.
            checkRangeIndex(fromIndex, toIndex, root.size)
        }

        override var size: Int = toIndex - fromIndex
            private set

        override fun get(index: Int): E {
            checkElementIndex(index, size)
            return root[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            checkRangeIndex(fromIndex, toIndex, size)
            // Example: a view over root[2, 8) asked for subList(1, 3) becomes a view over root[3,
            // 5).
            return PersistentSubList(root, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
