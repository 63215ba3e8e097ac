/*
 * Adds an HTTP Basic Authorization header, built from the auth arguments' identifier and secret,
 * to requests that lack one. Requests already carrying that header are forwarded unchanged. The
 * caller-supplied Encoder2 turns the "identifier:secret" text into the credential part of the
 * header.
 */
package api.response

import net.jalvivia.android.api.xl.auth.AuthArguments
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Add basic auth header if it "Authorization" header does not contain
 */
class BasicAuthInterceptor(
    private val arguments: AuthArguments,
    val encoder: Encoder2,
) : Interceptor {

    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addBasicAuthHeader(chain.request()))
    }

    fun addBasicAuthHeader(request: Request): Request {
        // Only presence is checked, so even an empty Authorization header keeps Basic credentials
        // from being added.
        if (request.header("Authorization") != null) {
            return request // already authorized
        }
        val requestBuilder = request.newBuilder()
        requestBuilder.header("Authorization", "Basic " + buildBasicCredentials())
        return requestBuilder.build()
    }

    private fun buildBasicCredentials(): String {
        val basicCredentials: String = java.lang.String.format(
            "%s:%s",
            arguments.identifier,
            arguments.secret
        )
        return encoder.encode(basicCredentials)
    }

    fun interface Encoder2 {
        fun encode(value: String): String
    }


}
