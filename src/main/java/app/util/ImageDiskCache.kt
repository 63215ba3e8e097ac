/*
 * Builds one disk cache in an image_cache subdirectory on the first call and returns it
 * afterwards; the lock stops concurrent first calls building two.
 */
package app.util

import android.content.Context
import app.io.a_2

object ImageDiskCache {

    private var cache: a_2? = null

    private const val cacheDirName = "image_cache"

    @Synchronized
    fun getDiskCache(context: Context): a_2 {
        var diskCache = cache

        if (diskCache == null) {
            diskCache = a_2.a_3()
                .d(gf.k_2.u(context).resolve(cacheDirName))
                .a()
            cache = diskCache
        }

        return diskCache
    }
}
