/*
 * Wraps a HashMap so lookups of absent keys, or keys stored as null, return defaultvalue.
 */
package app.defaultmap

import java.util.HashMap

class DefaultMap<K, V>(val defaultvalue: V) {
    val map: HashMap<K, V> = hashMapOf()

    operator fun get(key: K): V? {
        return map[key] ?: defaultvalue
    }

    fun put(key: K, value: V) {
        map.put(key, value)
    }
}
