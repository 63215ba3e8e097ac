/*
 * Serves as the base of the mutable persistent list and set interfaces, which override every
 * operation to return their own type. E is invariant here because it appears as a parameter of add
 * and remove. The covariant read-only parent does not have that restriction. Batch edits go
 * through builder() and come back through build().
 */
package persistent.collections

/**
 * [PersistentCollection] whose modifying operations return the resulting collection.
 */
interface PersistentCollectionMutable<E> : PersistentCollection<E> {

    fun add(element: E): PersistentCollectionMutable<E>

    fun addAll(elements: Collection<E>): PersistentCollectionMutable<E>

    fun remove(element: E): PersistentCollectionMutable<E>

    fun removeAll(elements: Collection<E>): PersistentCollectionMutable<E>

    fun retainAll(elements: Collection<E>): PersistentCollectionMutable<E>

    fun clear(): PersistentCollectionMutable<E>

    fun filter(predicate: (E) -> Boolean): PersistentCollectionMutable<E>

    /**
     * Builder of persistent collection
     */
    interface PersistentCollectionBuilder<E> : MutableCollection<E> {

        /**
         * Build the persistent collection.
         */
        fun build(): PersistentCollectionMutable<E>
    }

    fun builder(): PersistentCollectionBuilder<E>
}
