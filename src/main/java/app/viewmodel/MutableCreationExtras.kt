/*
 * Creation extras that can be written: the constructor copies another instance's entries, and get
 * and set read and write the shared values map by key.
 */
package app.viewmodel

import app.viewmodel.CreationExtras.CreationKey

/**
 * A modifiable set of [CreationExtras].
 *
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {

    init {
        this.values.putAll(initialExtras.values)
    }

    override operator fun<T> get(key: CreationKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return values[key] as T?
    }

    operator fun<T> set(key: CreationKey<T>, value: T) {
        values[key] = value
    }
}
