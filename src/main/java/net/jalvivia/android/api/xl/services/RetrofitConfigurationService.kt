/*
 * Fetches front configurations with one blocking GET and maps the Retrofit response onto
 * Response2. I/O and runtime failures are wrapped in XlException. The Service proxy is created
 * lazily from the first Retrofit the provider returns, while each call asks the provider again and
 * uses that instance for error-body converters. A non-2xx response keeps code and headers, adds
 * XLResultErrors when a body is sent, and adds a Throwable chosen by status range.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.ConfigurationsApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonConfigurations
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException

class RetrofitConfigurationService(
        private val retrofitProvider: () -> Retrofit
) : ConfigurationsApi {

    private val service by lazy { retrofitProvider().create(Service::class.java) }

    interface Service {

        /**
         * The type=front query is fixed in the annotation, so every request sends the same query.
         */
        @GET("/configurations?type=front")
        fun get() : Call<JsonConfigurations>

    }

    override fun getConfigurations(): Response2<JsonConfigurations> =
            with (retrofitProvider()) {
                val callProvider: () -> Call<JsonConfigurations> = service::get
                try {
                    // Blocks the calling thread until the response or a failure arrives.
                    val r: retrofit2.Response<JsonConfigurations> = callProvider().execute()
                    if (r.isSuccessful) Response2(
                            r.code(),
                            r.body(),
                            r.headers().toMultimap()
                    )
                    else {
                        // the body converter is built but not used for error responses
                        LoggingConverter(responseBodyConverter<JsonConfigurations>(JsonConfigurations::class.java, emptyArray<Annotation>()), BodyErrorLogger)
                        // Its converter comes from this call's Retrofit instance, which is not
                        // necessarily the one that built service.
                        val errorConverter = LoggingConverter(responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray<Annotation>()), NetworkErrorLogger)
                        // Example: 401 gives Throwable("Client error") and 500 gives
                        // Throwable("Server error"); other non-2xx codes give null. An error body
                        // of length 0 gives a null error object.
                        @Suppress("DEPRECATION") Response2(
                                r.code(),
                                null,
                                r.headers().toMultimap(),
                                r.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
                                    errorConverter.convert(it)
                                },
                                when (r.code()) {
                                    in 400..499 -> Throwable("Client error")
                                    in 500..599 -> Throwable("Server error")
                                    else -> null
                                }
                        )
                    }
                } catch (e: IOException) {
                    // Network failures, including IOExceptions from error-body parsing, surface to
                    // callers as XlException.
                    throw XlException(e)
                } catch (re: java.lang.RuntimeException) {
                    throw XlException(re)
                }
            }

}
