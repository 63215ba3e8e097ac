/*
 * Contract for reading and storing the nullable user cache key.
 */
package app.cache

interface UserCacheKeyStorage {

    fun getKey(): String?

    fun setKey(key: String?)

}
