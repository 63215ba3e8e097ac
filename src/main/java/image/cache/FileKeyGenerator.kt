/*
 * Keys files by path, appending lastModified when enabled so that edited files get new keys.
 */
package image.cache

import app.cache.CacheKeyContext
import java.io.File

class FileKeyGenerator(private val includeModified: Boolean) : KeyGenerator<File> {
  override fun cacheKey(value: File, cacheKeyContext: CacheKeyContext): String {
    return if (includeModified) "${value.path}:${value.lastModified()}" else value.path
  }
}
