/*
 * Declares a persistent set whose modifying operations return a MutablePersistentSet, narrowing
 * the return types inherited from PersistentCollectionMutable. builder() yields a MutableSet for
 * in-place batch edits, and build() produces a persistent set again.
 */
package persistent.collections

interface MutablePersistentSet<E> : PersistentSet<E>, PersistentCollectionMutable<E> {

    override fun add(element: E): MutablePersistentSet<E>

    override fun addAll(elements: Collection<E>): MutablePersistentSet<E>

    override fun remove(element: E): MutablePersistentSet<E>

    override fun removeAll(elements: Collection<E>): MutablePersistentSet<E>

    override fun retainAll(elements: Collection<E>): MutablePersistentSet<E>

    override fun clear(): MutablePersistentSet<E>

    override fun filter(predicate: (E) -> Boolean): MutablePersistentSet<E>

    override fun builder(): PersistentSetBuilder<E>

    /**
     * The builder takes MutableSet's in-place semantics, so adding a duplicate changes nothing and
     * returns false.
     */
    interface PersistentSetBuilder<E> :
        PersistentCollectionMutable.PersistentCollectionBuilder<E>,
        MutableSet<E> {

        override fun build(): MutablePersistentSet<E>
    }
}
