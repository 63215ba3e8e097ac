package app.eventgateway

import http.Interceptor
import http.RawResponse
import http.Request
import java.io.IOException

/**
 * Adds the Authorization header with the credential and the x.galtedor.service.code header to each request.
 */
internal class HeaderInterceptor : Interceptor {

    companion object {
        private const val SERVICE_CODE_HEADER = "x.galtedor.service.code"
    }

    /**
     * Read on every request, so a new value applies to later requests. Until set, it is empty.
     */
    var credential: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): RawResponse {
        // The service code header is always sent with the value EPIC.
        val request = Request.Builder(chain.request())
            .header("Authorization", "Basic $credential")
            .header(SERVICE_CODE_HEADER, "EPIC")
            .build()
        return chain.proceed(request)
    }

}
