/*
 * Declares a persistent list whose modifying operations return a MutablePersistentList, narrowing
 * the return types inherited from PersistentCollectionMutable. Positional variants (set, add,
 * addAll and removeAt by index) are added beside the inherited ones. For batch edits, builder()
 * gives a MutableList that is edited in place, and build() turns it back into a persistent list.
 */
package persistent.collections

interface MutablePersistentList<E> : PersistentList<E>, PersistentCollectionMutable<E> {

    /**
     * Unlike MutableList.set, this returns the resulting list rather than the element that was
     * replaced.
     */
    operator fun set(index: Int, element: E): MutablePersistentList<E>

    fun add(index: Int, element: E): MutablePersistentList<E>

    override fun add(element: E): MutablePersistentList<E>

    fun addAll(index: Int, elements: Collection<E>): MutablePersistentList<E>

    override fun addAll(elements: Collection<E>): MutablePersistentList<E>

    fun removeAt(index: Int): MutablePersistentList<E>

    override fun remove(element: E): MutablePersistentList<E>

    override fun removeAll(elements: Collection<E>): MutablePersistentList<E>

    override fun retainAll(elements: Collection<E>): MutablePersistentList<E>

    override fun clear(): MutablePersistentList<E>

    override fun filter(predicate: (E) -> Boolean): MutablePersistentList<E>

    override fun builder(): PersistentListBuilder<E>

    /**
     * Because it is also a MutableList, the builder's add and remove follow Kotlin's
     * Boolean-returning contract instead of returning a list.
     */
    interface PersistentListBuilder<E> :
        PersistentCollectionMutable.PersistentCollectionBuilder<E>,
        MutableList<E> {

        /**
         * Build the persistent list.
         */
        override fun build(): MutablePersistentList<E>
    }
}
