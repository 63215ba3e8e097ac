/*
 * Adds a Bearer Authorization header to every request that passes through it, then hands the
 * request on down the OkHttp chain. It blocks the calling thread while the repository supplies a
 * token. Its constants also name the header and the scheme that the authenticator checks for.
 */
package auth

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthorizationInterceptor (
    private val tokenRepository: AccessTokenRepository
) : Interceptor {

     override fun intercept(chain: Interceptor.Chain): Response {
         return chain.proceed(addAuthorization(chain.request()))
    }

    fun addAuthorization(request: Request): Request {
        timber.log.Timber.tag(TAG).i("addAuthorization() - request = $request")
        // runBlocking bridges the repository's suspending call into OkHttp's synchronous intercept
        // method.
        val authorizationHeaderValue = runBlocking { BEARER + " " + tokenRepository.getAccessToken() }
        val newRequest = request.newBuilder()
            .addHeader(AUTHORIZATION, authorizationHeaderValue)
            .build()
        timber.log.Timber.tag(TAG).d("addAuthorization() - new request = $request\n added Authorization header")
        return newRequest
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
        private const val TAG = "Auth"
    }
}
