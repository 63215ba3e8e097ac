package app.viewcache

/**
 * Contains ViewCache related config
 *
 * @param[cache] Specifies the cache implementation to use when caching views.
 */
@Retention(AnnotationRetention.RUNTIME)
internal annotation class CacheConfig(val cache: CacheType = CacheType.HASH_MAP)
