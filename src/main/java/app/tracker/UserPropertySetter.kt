package app.tracker

/**
 * Stores one string user property under the given key.
 */
interface UserPropertySetter {
    fun setUserProperty(key: String, value: String)
}
