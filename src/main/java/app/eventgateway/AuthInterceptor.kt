package app.eventgateway

import http.Interceptor
import http.RawResponse
import http.Request
import java.io.IOException

internal class AuthInterceptor(private val jwt: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): RawResponse {
        val request = chain.request()
        // Later interceptors and the call see these headers on the rebuilt request.
        val builder = Request.Builder(request)
                .header("Authorization", "Bearer " + jwt)
                .header("accept", "application/json")
                .header("X-HCE-SDK-VERSION", "1.6.0")
        return chain.proceed(builder.build())
    }
}
