/*
 * Sends one blocking POST to the autologin path and maps the Retrofit result into a Response2 for
 * AutoLoginApi callers. The Service proxy is built once from the provider, while each call asks
 * the provider again for the instance whose converters decode a failed reply. IOException and
 * RuntimeException thrown during the request reach the caller as XlException rather than as a
 * Response2.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.AutoLoginApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.autologin.JsonAutoLogin
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.POST

class RetrofitTokenService(
    private val retrofit: () -> Retrofit
) : AutoLoginApi {

    interface Service {
        @POST("/auth/token/autologin")
        fun postAutoLogin(): Call<JsonAutoLogin>
    }

    /**
     * Built on first access only; Kotlin's default lazy is synchronized, so concurrent first calls
     * share one proxy and later provider results never replace it.
     */
    val service: Service by lazy { retrofit.invoke().create(Service::class.java) }

    override fun getAutoLogin(): Response2<JsonAutoLogin> {
        val retrofit = this.retrofit.invoke()
        val service = this.service
        try {
            val call = service.postAutoLogin().execute()
            return if (call.isSuccessful) {
                Response2(
                    code = call.code(),
                    body = call.body(),
                    headers = call.headers().toMultimap()
                )
            } else {
                val bodyConverter =
                    retrofit.responseBodyConverter<JsonAutoLogin>(JsonAutoLogin::class.java, arrayOfNulls(0))
                        .let { LoggingConverter(it, BodyErrorLogger) }
                val errorConverter =
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0))
                        .let { LoggingConverter(it, NetworkErrorLogger) }
                Response2(
                    code = call.code(),
                    body = null,
                    headers = call.headers().toMultimap(),
                    errorBody = call.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
                        errorConverter.convert(it)
                    },
                    cause = when (call.code()){
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // An IOException from execute() means sending the request or reading the reply failed;
            // the caller sees XlException from either catch.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }
}
