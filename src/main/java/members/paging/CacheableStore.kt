/*
 * Checks whether cached data for a given includes map is still usable, and lets callers drop it.
 */
package members.paging

interface CacheableStore {

    fun isCacheValid(includes: Map<String, String> = mapOf()): Boolean

    fun invalidate()

}
