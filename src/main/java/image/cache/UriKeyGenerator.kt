package image.cache

import android.content.ContentResolver
import android.net.Uri
import app.cache.CacheKeyContext
import app.util.configurationKey

class UriKeyGenerator : KeyGenerator<Uri> {

    override fun cacheKey(value: Uri, cacheKeyContext: CacheKeyContext): String {
        // Resource URIs also carry a key derived from the current configuration.
        return if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$value-${cacheKeyContext.context.resources.configuration.configurationKey()}"
        } else {
            // Other URIs key on their string alone, so new content behind the same URI keeps the
            // same key.
            value.toString()
        }
    }
}
