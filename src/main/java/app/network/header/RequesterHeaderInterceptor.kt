/*
 * Adds a fixed X-Requester header to every request passing through this OkHttp interceptor,
 * logging the value each time.
 */
package app.network.header

import logging.Logger
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequesterHeaderInterceptor : Interceptor {

    private val requesterName = "Arrow-SDK/Android/sdkVersion"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
            chain.proceed(addRequesterHeader(chain.request()))

    private fun addRequesterHeader(request: Request): Request {
        Logger.tag("Requester").d("X-Requester : $requesterName")
        // addHeader appends, so a request that already carries X-Requester ends up with two
        // values.
        return request.newBuilder().addHeader("X-Requester", requesterName).build()
    }
}
