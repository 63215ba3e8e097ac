package app.eventgateway

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response as RawResponse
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
        val request = chain.request().newBuilder()
            .header("Authorization", "Basic $credential")
            .header(SERVICE_CODE_HEADER, "EPIC")
            .build()
        return chain.proceed(request)
    }

}
