package app.viewmodel

/**
 * Extra information about how to create the [ViewModel].
 */
abstract class CreationExtras {

    /**
     * Holds no entries; every lookup returns null.
     */
    object EmptyCreationExtras : CreationExtras() {
        override fun<T> get(key: CreationKey<T>): T? = null
    }

    /**
     * Shared entry storage, so MutableCreationExtras can copy another instance's entries at
     * construction.
     */
    internal val values: MutableMap<CreationKey<*>, Any?> = mutableMapOf()

    /**
     * A generic interface that can just mark a key to be used in [CreationExtras]
     */
    interface CreationKey<T>

    /**
     * Returns a value associated with a given [key], if any.
     * Type [T] should match its usage in [set] method with [key].
     * @return [T] an instance of type [T].
     */
    abstract operator fun<T> get(key: CreationKey<T>): T?

}
