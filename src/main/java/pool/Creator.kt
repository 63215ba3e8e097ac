/*
 * Supplies a fresh item when ObjectRecycler has none to reuse.
 */
package pool

interface Creator<T> {
    fun create(): T
}
