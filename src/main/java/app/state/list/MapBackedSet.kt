/*
 * Implements clear, the empty check and size for a mutable set by delegating each of them to the
 * map property.
 */
package app.state.list

internal abstract class MapBackedSet<K : Any, out V : Any?, E : Any> (
    val map: DestinationTitleKt<K, @UnsafeVariance V>
) : MutableSet<E> {

    override fun clear() = map.clear()

    override fun isEmpty(): Boolean = map.isEmpty()

    override val size: Int get() = map.size
}
