/*
 * Writes access tokens into two storages and wipes both on eviction, but every read through this
 * cache finds nothing, so it only pushes tokens out to storage.
 */
package app.cache

import api.response.TokenStore
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.app.storage.AccessTokensStorage

internal class AccessTokenCache(private val accessTokensStorage: AccessTokensStorage, private val tokenStorage: TokenStore) : Cache<JsonAccessTokens> {

    override fun keyFor(key: String): String {
        return "access-token-cache" + key
    }

    override fun store(value: JsonAccessTokens, key: String) {
        accessTokensStorage.tokens = value
        // Only a non-null enc is handed to the token store; a null enc leaves that store's
        // previous token in place.
        value.enc?.let { tokenStorage.setToken(it) }
    }

    override fun isValidFor(key: String): Boolean {
        return false // Stored tokens are never served back from this cache
    }

    /**
     * The key is ignored: invalidating any key wipes both storages.
     */
    override fun invalidate(key: String) {
        evictAll()
    }

    override fun evictAll() {
        accessTokensStorage.tokens = null
        tokenStorage.setToken(null)
    }

    override fun getValue(key: String): JsonAccessTokens? = null
}
