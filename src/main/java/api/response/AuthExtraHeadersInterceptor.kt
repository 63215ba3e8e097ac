/*
 * Rebuilds url-form-encoded POST requests so their body holds the original fields plus the extra
 * parameters from the auth arguments. Any other request passes through unchanged. intercept sends
 * each request through addExtraHeaders before handing it down the chain.
 */
package api.response

import net.jalvivia.android.api.xl.auth.AuthArguments
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * On POST request, url form encoded, add some extra parameters
 */
class AuthExtraHeadersInterceptor(private val arguments: AuthArguments) : Interceptor {

    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(addExtraHeaders(chain.request()))
    }

    fun addExtraHeaders(request: Request): Request {
        val requestBody = request.body
        if (request.method != "POST" || requestBody !is FormBody) {
            return request // not a url form encoded POST request, we do not change anything
        }
        val requestBuilder = request.newBuilder()
        val formBodyBuilder = FormBody.Builder()
        // Fields are copied in order into a new builder and the extra parameters are appended
        // after them, so a name already present is sent twice, not replaced.
        for (i in 0 until requestBody.size) {
            formBodyBuilder.add(requestBody.name(i), requestBody.value(i))
        }
        for ((key, value) in arguments.extraParameters.build()) {
            formBodyBuilder.add(key, value)
        }
        requestBuilder.post(formBodyBuilder.build())
        return requestBuilder.build()
    }
}
