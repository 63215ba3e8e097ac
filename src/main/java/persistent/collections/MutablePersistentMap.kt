/*
 * Declares a persistent map whose put, remove, putAll and clear return the resulting
 * MutablePersistentMap. Its builder() is a MutableMap that build() converts back.
 */
package persistent.collections

interface MutablePersistentMap<K, V> : PersistentMap<K, V> {

    fun put(key: K, value: V): MutablePersistentMap<K, V>

    fun remove(key: K): MutablePersistentMap<K, V>

    fun remove(key: K, value: V): MutablePersistentMap<K, V>

    fun putAll(from: Map<out K, V>): MutablePersistentMap<K, V>

    fun clear(): MutablePersistentMap<K, V>

    fun builder(): PersistentMapBuilder<K,V>

    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {

        fun build(): MutablePersistentMap<K, V>
    }
}
