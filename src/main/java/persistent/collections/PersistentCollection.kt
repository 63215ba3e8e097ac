/*
 * Marks a read-only Collection as persistent; the `out E` lets a collection of a subtype be used
 * where a supertype is expected.
 */
package persistent.collections

interface PersistentCollection<out E> : Collection<E>
