/*
 * Posts the privacy opt-ins to the tracking endpoint and reports the outcome as a Response2<Void>.
 * The request body is serialized by a converter registered on the Retrofit instance. Because the
 * success type is Void, only the status, the headers and, on failure, a decoded XLResultErrors
 * carry information.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.OptinsApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.tracking.privacy.JsonOptins
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class RetrofitTrackingService(
    private val retrofit: () -> Retrofit
) : OptinsApi {

    interface Service {
        @POST("/tracking/privacy/optins")
        fun post(@Body optins: JsonOptins): Call<Void>
    }

    val service: Service by lazy { retrofit.invoke().create(Service::class.java) }

    override fun postOptins(optins: JsonOptins): Response2<Void> {
        val retrofit = this.retrofit.invoke()
        try {
            val call = service.post(optins).execute()
            return if (call.isSuccessful) {
                // Retrofit returns null from body() for a Void type, so a successful Response2
                // here always has a null body.
                Response2(
                    code = call.code(),
                    body = call.body(),
                    headers = call.headers().toMultimap()
                )
            } else {
                val bodyConverter = retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls(0))
                    .let { LoggingConverter(it, BodyErrorLogger) }
                val errorConverter =
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0))
                        .let { LoggingConverter(it, NetworkErrorLogger) }
                // The cause follows the status: 422 gives "Client error", 502 gives "Server
                // error", and a non-2xx code outside 400..599, such as 304, leaves the cause null.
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
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

}
