/*
 * Retries a request the server rejected by sending it again with a freshly fetched token, but only
 * if the request already carried a Bearer Authorization header. Returning null tells OkHttp to
 * give up and deliver the failed response.
 */
package auth

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AccessTokenAuthenticator(
    private val accessTokenRepository: AccessTokenRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return if (hasBearerToken(response.request)) {
            // Clearing first forces getAccessToken to fetch a new token instead of returning the
            // cached one that was just rejected.
            accessTokenRepository.clearAccessToken()

            withAuthorization(response.request, runBlocking {
                accessTokenRepository.getAccessToken()
            })
        } else {
            null
        }
    }

    // dismiss requests not using Bearer data
    private fun hasBearerToken(request: Request): Boolean {
        return request.header(AuthorizationInterceptor.AUTHORIZATION)?.startsWith(AuthorizationInterceptor.BEARER) ?: false
    }

    private fun withAuthorization(request: Request, s: String): Request {
        return request.newBuilder()
            .header(
                AuthorizationInterceptor.AUTHORIZATION, AuthorizationInterceptor.BEARER + " " + s)
            .build()
    }
}
