/*
 * Forwards token requests to the wrapped API and writes each returned token body into the token
 * cache, so every token-producing call refreshes it. Logging in with credentials also calls remove
 * on the event bus with the email. Revoking calls remove with null and then evicts the token
 * cache.
 */
package app.cache

import api.endpoints.AccessTokenApi
import api.response.Response2
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import observe.events.EventBus

/**
 * This service library is a decorator on AuthService, and is doing the cache for us
 */
class CachedAuthService(
    private val authService: AccessTokenApi,
    private val cacheProvider: EventBus,
    private val cache: Cache<JsonAccessTokens>
) : AccessTokenApi {

    override fun getAccessTokenWithCredential(
        email: String,
        password: String,
        captchaResponse: String?,
        shouldStayLoggedIn: Boolean?
    ): Response2<JsonAccessTokens> {
        val response = authService.getAccessTokenWithCredential(email, password, captchaResponse, shouldStayLoggedIn)
        // Runs after the request whether or not the login succeeded.
        cacheProvider.remove(email)
        response.storeTokens()
        return response
    }

    override fun getAccessTokens(): Response2<JsonAccessTokens> {
        val response = authService.getAccessTokens()
        response.storeTokens()
        return response
    }

    /**
     * Removing with a null aboId and evicting the token cache happen regardless of the revoke
     * result.
     */
    override fun revokeAccessTokens(accessTokens: JsonAccessTokens): Response2<Any> {
        val response = authService.revokeAccessTokens(accessTokens)
        cacheProvider.remove(null)
        cache.evictAll()
        return response
    }

    override fun getAccessTokenForOrigin(enc: String, userScope: Boolean): Response2<JsonAccessTokens> {
        return authService.getAccessTokenForOrigin(enc, userScope).also { it.storeTokens() }
    }

    /**
     * A response without a body leaves the cache unchanged. Any body is stored, with no check of
     * the response status.
     */
    private fun Response2<JsonAccessTokens>.storeTokens() {
        val accessTokens = body ?: return
        cache.setValue(accessTokens)
    }
}
