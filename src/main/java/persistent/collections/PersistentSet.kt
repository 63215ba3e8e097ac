package persistent.collections

/**
 * Persistent [Set]
 */
interface PersistentSet<out E> : PersistentCollection<E>, Set<E>
