/*
 * OkHttp interceptor that stamps each outgoing request with a user-agent built by the formatter.
 */
package api.response

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an "User-agent" header to the request.
 */
class UserAgentInterceptor(private val builder: UserAgentFormatter) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder()
        // header() replaces any existing value; product and version are fixed here.
        requestBuilder.header("User-agent", builder.formatUserAgent("Retrofit", "2.3.0"))
        return chain.proceed(requestBuilder.build())
    }
}
