/*
 * Declares a read-only map whose entries, keys and values views are narrowed to persistent
 * collection types.
 */
package persistent.collections

/**
 * Persistent [Map]
 */
interface PersistentMap<K, out V> : Map<K, V> {
    override val entries: PersistentSet<Map.Entry<K, V>>
    override val keys: PersistentSet<K>
    override val values: PersistentCollection<V>
}
