/*
 * Turns a cache hit into a synthetic 200 response tagged with an X-Cache header naming the cache's
 * default key. A miss yields null, so callers can fall back to the real service with ?:.
 */
package app.cache

import api.response.Response2

fun <T> Cache<T>.cachedResponse(): Response2<T>? {
    val content = getValue()
    return if (content != null) {
        val cache = mapOf("X-Cache" to listOf("HIT from ${from()}"))
        Response2(200, content, cache)
    } else {
        null
    }
}

/**
 * The header still names the default key through from(), not the id that was looked up.
 */
fun <T> Cache<T>.cachedResponseFor(id: String): Response2<T>? {
    val content = getValue(id)
    return if (content != null) {
        val cache = mapOf("X-Cache" to listOf("HIT from ${from()}"))
        Response2(200, content, cache)
    } else {
        null
    }
}

/**
 * The transform runs only on a hit.
 */
fun <CACHE, BODY> Cache<CACHE>.cachedResponseTransformed(transform: (CACHE) -> BODY): Response2<BODY>? {
    val content = getValue()
    return if (content != null) {
        val transformed = transform.invoke(content)
        val cache = mapOf("X-Cache" to listOf("HIT from ${from()}"))
        Response2(200, transformed, cache)
    } else {
        null
    }
}
