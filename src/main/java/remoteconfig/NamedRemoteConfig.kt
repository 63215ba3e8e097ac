package remoteconfig

/**
 * A remote config holding the values of a single namespace
 */
interface NamedRemoteConfig {

    /**
     * Retrieves a [Boolean] value for the specified key
     *
     *
     * Note that this will use the internally defined default value
     * if a value was not set remotely.
     *
     * @param key key indicating the setting to retrieve
     * @return [Boolean] indicating the retrieved value or `null`
     */
    fun getBoolean(key: String): Boolean?

    /**
     * Retrieves a [String] value for the specified key
     *
     *
     * Note that this will use the internally defined default value
     * if a value was not set remotely.
     *
     * @param key key indicating the setting to retrieve
     * @return [String] indicating the retrieved value or `null`
     */
    fun getString(key: String): String?

    /**
     * Retrieves a [Long] value for the specified key
     *
     *
     * Note that this will use the internally defined default value
     * if a value was not set remotely.
     *
     * @param key key indicating the setting to retrieve
     * @return [Long] indicating the retrieved value or `null`
     */
    fun getLong(key: String): Long?

    /**
     * Retrieves an [Int] value for the specified key
     *
     *
     * Note that this will use the internally defined default value
     * if a value was not set remotely.
     *
     * @param key key indicating the setting to retrieve
     * @return [Int] indicating the retrieved value or `null`
     */
    fun getInt(key: String): Int?

    /**
     * Retrieves a [Set] of strings for the specified key
     *
     *
     * Note that this will use the internally defined default value
     * if a value was not set remotely.
     *
     * @param key key indicating the setting to retrieve
     * @return [Set] indicating the retrieved value or `null`
     */
    fun getStringSet(key: String): Set<String>?

    /**
     * Retrieves an [Float] value for the specified key
     *
     *
     * Note that this will use the internally defined default value
     * if a value was not set remotely.
     *
     * @param key key indicating the setting to retrieve
     * @return [Float] indicating the retrieved value or `null`
     */
    fun getFloat(key: String): Float?

    /**
     * Retrieves the elements of a collection value, in its order, as strings
     *
     * @param key key indicating the setting to retrieve
     * @return [List] of the elements or `null` when the value is not a collection
     */
    fun getList(key: String): List<String>? = when (val v = get(key)) {
        is Collection<*> -> v.map(Any?::toString)
        else -> null
    }

    /**
     * Retrieves an [Any] value for the specified key
     *
     *
     * Note that this will use the internally defined default value
     * if a value was not set remotely.
     *
     * @param key key indicating the setting to retrieve
     * @return [Any] indicating the retrieved value or `null`
     */
    operator fun get(key: String): Any?

    /**
     * Returns a map containing all of the key-value pairs in the namespace
     */
    fun getAll(): Map<String, Any?>

    /**
     * Shared typed readers built only on get, so every implementation converts values the same
     * way.
     */
    object NamedRemoteConfigDefaults {

        // Strings convert with toBoolean, so only "true" in any case gives true and any other
        // string gives false, not null.
        fun getBoolean(config: NamedRemoteConfig, key: String): Boolean? = when (val v = config[key]) {
            is Boolean -> v
            is String -> v.toBoolean()
            else -> null
        }

        // Non-string values become their toString form, so the Long 5 reads as "5".
        fun getString(config: NamedRemoteConfig, key: String): String? = when (val v = config[key]) {
            is String -> v
            null -> null
            else -> v.toString()
        }

        // Unparsable strings such as "abc" give null; a Double such as 2.9 truncates to 2.
        fun getLong(config: NamedRemoteConfig, key: String): Long? = when (val v = config[key]) {
            is Number -> v.toLong()
            is String -> kotlin.runCatching { v.toLong() }.getOrNull()
            else -> null
        }

        // Number.toInt keeps only the low 32 bits of a Long, so out-of-range numbers wrap.
        fun getInt(config: NamedRemoteConfig, key: String): Int? = when (val v = config[key]) {
            is Number -> v.toInt()
            is String -> kotlin.runCatching { v.toInt() }.getOrNull()
            else -> null
        }

        // Only a real Set qualifies; a List or a single string gives null, and null elements
        // become "null".
        fun getStringSet(config: NamedRemoteConfig, key: String): Set<String>? = when (val v = config[key]) {
            is Set<*> -> v.map(Any?::toString).toSet()
            else -> null
        }

        // Strings parse with toFloat, so "1.5" reads as 1.5 and bad input gives null.
        fun getFloat(config: NamedRemoteConfig, key: String): Float? = when (val v = config[key]) {
            is Number -> v.toFloat()
            is String -> kotlin.runCatching { v.toFloat() }.getOrNull()
            else -> null
        }
    }
}
