/*
 * Adds a bearer token built from the given jwt, a JSON accept header and a fixed SDK version
 * header to each request, then passes it down the OkHttp chain.
 */
package app.eventgateway

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response as RawResponse
import java.io.IOException

internal class AuthInterceptor(private val jwt: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): RawResponse {
        val request = chain.request()
        val builder = request.newBuilder()
                .header("Authorization", "Bearer " + jwt)
                .header("accept", "application/json")
                .header("X-HCE-SDK-VERSION", "1.6.0")
        return chain.proceed(builder.build())
    }
}
