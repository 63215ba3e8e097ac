package api.response

import java.io.IOException
import java.util.Locale
import net.jalvivia.android.api.xl.interfaces.Authorization
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor responsible for chaining two call :
 * 1. with good token
 * 2. with new tokens, if required
 */
class AuthentificationInterceptor(private val authorization: Authorization) : Interceptor {

    /**
     * Matched exactly on method and encoded path, so query strings are ignored but a trailing
     * slash or a different method misses the match.
     */
    private val unauthenticatedEndpoints = listOf(
        RequestDefinition("POST", "/accounts"),
        RequestDefinition("POST", "/accounts/password_recovery"),
        RequestDefinition("POST", "/accounts/validations"),
        RequestDefinition("GET", "/configurations"),
        RequestDefinition("GET", "/customer_care/faq_link"),
        RequestDefinition("GET", "/geo/cities"),
        RequestDefinition("GET", "/geo/countries"),
        RequestDefinition("GET", "/geo/places"),
        RequestDefinition("GET", "/geo/predictions/forward"),
        RequestDefinition("GET", "/geo/regions"),
        RequestDefinition("GET", "/tracking/marketing_code"),
    )

    /**
     * Do 2 chained calls:
     * 1. first with standard/current/locally-saved tokens
     * 2. if the result of the first is 401, renew the token and call again
     *
     *
     * @throws IOException for recurring io problems (internet connection, message format, ...)
     */
    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The first attempt uses the stored tokens without forcing a refresh.
        val firstTryResponse = chain.proceed(withAuthorization(request))
        // in case of 401 we want to renew token to retry the request
        val response = if (firstTryResponse.code == 401) {
            // The 401 response must be closed before the retry, or its connection is leaked.
            firstTryResponse.close()
            // second call to the API
            // we change the original request to include a new token
            chain.proceed(withAuthorization(chain.request(), true))
        } else {
            firstTryResponse
        }
        return response
    }

    /**
     * Create another query based on the initial query with un Authorization Header.
     * If refresh is true, a new access token is automatically generated or retrieved
     */
    @Throws(java.io.IOException::class)
    fun withAuthorization(request: Request, refresh: Boolean = false): Request {
        val requestBuilder = request.newBuilder()
        // Authorization management
        requestBuilder.header("Authorization", buildAuthorizationValue(request, refresh))
        return requestBuilder.build()
    }

    /**
     * Build authorization header. Throws IOException (rethrowing NoTokenAvailable) if there are for some reason not able to build authorization.
     */
    @Throws(java.io.IOException::class)
    private fun buildAuthorizationValue(request: Request, refresh: Boolean): String {
        return try {
            // The flag is passed through so the token source can handle endpoints that work
            // without a signed-in user.
            val isAuthenticationNotRequired = unauthenticatedEndpoints.contains(
                RequestDefinition(request.method, request.url.encodedPath)
            )
            val tokens = authorization.fetchAccessTokens(refresh, isAuthenticationNotRequired)
            /**
             * Set to Upper case the first letter of the token type
             */
            val tokenType = tokens.tokenType
            // Only the first letter is uppercased, with the root locale so no device language
            // changes it; for example "bearer" becomes "Bearer". An empty token type throws here,
            // because substring(0, 1) needs at least one character.
            val authorizationValue = (tokenType.substring(0, 1).uppercase(
                Locale.ROOT
            ) + tokenType.substring(1) + " " + tokens.accessToken)
            authorizationValue
        } catch (e: Authorization.NoTokenAvailable) {
            // Wrapped as an IOException so OkHttp reports it as a failed call, not as a crash.
            throw IOException("can not get authorization token", e)
        }
    }

    /**
     * A data class, so contains() compares by value.
     */
    private data class RequestDefinition(
        val method: String,
        val path: String,
    )


}
