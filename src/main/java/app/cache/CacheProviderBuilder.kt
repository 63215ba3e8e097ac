/*
 * Assembles the cache provider: a MemoryOrDiskCacheProvider that keeps user keys in
 * SharedPreferences, with a token cache registered for JsonAccessTokens, returned as an EventBus.
 */
package app.cache

import accesstokens.AccessTokensStorage
import android.content.Context
import android.content.SharedPreferences
import api.response.TokenStore
import com.squareup.moshi.Moshi
import observe.events.EventBus
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens

data class CacheProviderBuilder(
        val context: Context,
        val moshi: () -> Moshi,
        val cache: () -> SharedPreferences,
        val accessTokensStorage: AccessTokensStorage,
        val tokenStorage: TokenStore
) {

    fun build(): EventBus {
        val eventBus = MemoryOrDiskCacheProvider(context, moshi, SharedPreferencesUserCacheKeyStorage(cache))
        // The access token type is mapped to a cache over both token stores before the provider is
        // handed out.
        eventBus.put(JsonAccessTokens::class.java, AccessTokenCache(accessTokensStorage, tokenStorage))
        return eventBus
    }

}
