/*
 * Single-method contract mapping a value and its context to a nullable key.
 */
package image.cache

import app.cache.CacheKeyContext

fun interface KeyGenerator<in T : Any> {
  fun cacheKey(value: T, cacheKeyContext: CacheKeyContext): String?
}
