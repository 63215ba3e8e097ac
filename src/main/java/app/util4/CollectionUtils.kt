package app.util4

object CollectionUtils {

    /**
     * Check if the specified array list index is valid, and if not throws IndexOutOfBoundsException.
     *
     * Note: this checks that index is in the interval [0, size[.
     */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // An index equal to size is rejected, since no element sits there.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Check if the specified array list position index is valid, and if not throws IndexOutOfBoundsException.
     *
     * Note: this checks that index is in the interval [0, size]. This differs from checkElementIndex.
     */
    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike element checks, index == size is allowed, meaning the insertion point after the
        // last element.
        if (index < 0 || index > size) {
            throw IndexOutOfBoundsException("index: $index, size: $size")
        }
    }

    /**
     * Check if the specified array lists indices are valid, and if not throws IndexOutOfBoundsException,
     * or IllegalArgumentException when fromIndex is greater than toIndex.
     *
     * Note: this checks that indices are in the interval [0, size].
     */
    @JvmStatic
    fun checkRangeIndex(fromIndex: Int, toIndex: Int, size: Int) {
        // toIndex is exclusive, so toIndex == size is valid, and an empty range from == to passes.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        // Bounds are checked before ordering, so an out-of-bounds reversed range throws
        // IndexOutOfBoundsException.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }

    /**
     * Returns whether [c] and [other] have the same size and equal elements in the same order.
     */
    @JvmStatic
    fun listEquals(c: Collection<*>, other: Collection<*>): Boolean {
        // Equal sizes let the loop call next() on other without running out of elements.
        if (c.size != other.size) {
            return false
        }

        var anotherIterator = other.iterator()

        for (element in c) {
            if (element != anotherIterator.next()) return false
        }

        return true
    }

    /**
     * Returns collection hash code depending on elements data AND order.
     */
    @JvmStatic
    fun orderedHashCode(c: Collection<*>): Int {
        var hashCode = 1
        for (element in c) {
            // Same fold as List.hashCode, where null counts as 0; an empty collection gives 1, and
            // [a] gives 31 + a.hashCode().
            hashCode = 31 * hashCode + (element?.hashCode() ?: 0)
        }
        return hashCode
    }
}
