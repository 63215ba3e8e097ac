/*
 * Requests the member list from the venus endpoint with a picture-format query and wraps the reply
 * in a Response2<ResultMembers>. The request runs synchronously on the calling thread. A 2xx reply
 * yields the parsed ResultMembers, and any other status yields a null body, the headers and an
 * XLResultErrors decoded from a non-empty error body.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.MembersApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches members from the venus endpoint, asking for pictures in the formats given by
 * Picture.mediumXnFormats.
 */
class RetrofitVenusService(
    private val retrofit: () -> Retrofit
) : MembersApi {

    interface Service {
        /**
         * The string is sent as the with_format_picture query parameter, URL-encoded by Retrofit,
         * and getMembers passes the same value on every call.
         */
        @GET("/members/venus")
        operator fun get(@Query("with_format_picture") picturesFormats: String): Call<ResultMembers>
    }

    val service: Service by lazy { retrofit.invoke().create(Service::class.java) }

    override fun getMembers(): Response2<ResultMembers> {
        // Asked for again on each call, unlike service, which keeps the instance from its first
        // access; only the failure path below uses this one.
        val retrofit = this.retrofit.invoke()
        try {
            val call = service.get(Picture.mediumXnFormats).execute()
            return if (call.isSuccessful) {
                Response2(
                    code = call.code(),
                    body = call.body(),
                    headers = call.headers().toMultimap()
                )
            } else {
                val bodyConverter = retrofit.responseBodyConverter<ResultMembers>(ResultMembers::class.java, arrayOfNulls(0))
                    .let { LoggingConverter(it, BodyErrorLogger) }
                // If this conversion throws an IOException or a RuntimeException, the catches
                // below rethrow it as XlException, so an undecodable error body fails the whole
                // call instead of returning a Response2.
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
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }
}
