/*
 * Implements BoostApi with two blocking Retrofit calls: listing boosts filtered by a status and
 * posting an activation request. Both take the same path: a lazily created Service proxy issues
 * the call, the response is executed on the calling thread, and the outcome is wrapped in
 * Response2. That wrapper holds the body and headers on success, or parsed XLResultErrors and a
 * status-based Throwable otherwise. IO and runtime failures raised inside the try blocks are
 * rethrown as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.BoostApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import boosts.BoostStatus
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.boosts.Boosts
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

class RetrofitBoostsService(
    private val retrofitProvider: () -> Retrofit
) : BoostApi {

    /**
     * The proxy is created once, on the first read of service, from the Retrofit the provider
     * returns at that moment; later provider results are ignored.
     */
    private val serviceLazy: Lazy<Service> = lazy {
        retrofitProvider().create(
            Service::class.java
        )
    }
    private val service: Service get() = serviceLazy.value

    override fun getBoosts(boostStatus: BoostStatus): Response2<Boosts> {
        val retrofit = retrofitProvider()
        try {
            // The indexing syntax calls Service.get, producing GET
            // /boosts?status=<boostStatus.value>.
            val call = service[boostStatus.value]
            val response = call.execute()
            return if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val successConverter =
                    LoggingConverter(
                        retrofit.responseBodyConverter<Boosts>(
                            Boosts::class.java,
                            arrayOf()
                        ),
                        BodyErrorLogger
                    )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )

                // A non-empty error body is parsed as XLResultErrors. Status 404 yields "Client
                // error", 500 yields "Server error", and a code outside 400..599 yields no
                // Throwable.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()
                            ?.takeIf { it.contentLength() != 0L }
                            ?.let { errorConverter.convert(it) },
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (e: IOException) {
            // Network and read failures, including those raised while parsing the error body, are
            // wrapped with the cause kept.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Posts an activation request with no body; the Void type carries no content, so success is
     * read from the code and headers.
     */
    override fun drataLia(): Response2<Void> {
        val retrofit = retrofitProvider()
        // The service is read before the try block, so a failure while creating the proxy on first
        // use reaches the caller unwrapped rather than as XlException.
        val boostService = service
        try {
            val call = boostService.post()
            val response = call.execute()
            return if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val successConverter =
                    LoggingConverter(
                        retrofit.responseBodyConverter<Void>(
                            Void::class.java,
                            arrayOf()
                        ),
                        BodyErrorLogger
                    )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java,
                        arrayOf()
                    ),
                    NetworkErrorLogger
                )

                // The same error mapping as getBoosts: a parsed error body if its length is not 0,
                // plus a Throwable chosen by status class.
                Response2(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    response.errorBody()
                            ?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) },
                    when (response.code()) {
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

    /**
     * get returns the boosts list for a status value; post sends an empty POST that triggers
     * activation.
     */
    private interface Service {
        @GET("/boosts")
        operator fun get(@Query("status") status: String): Call<Boosts>

        @POST("/boosts/activation_requests")
        fun post(): Call<Void>
    }
}
