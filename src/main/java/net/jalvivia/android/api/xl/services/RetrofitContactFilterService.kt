/*
 * Reads contact filters with a GET and replaces them with a PUT; both run synchronously and map
 * the result onto Response2 the same way. A success keeps code, body and headers. A failure keeps
 * code and headers, adds a parsed XLResultErrors body when one is sent, and adds a Throwable
 * chosen by status range. An IOException or RuntimeException during the request or error parsing
 * is rethrown as XlException. The Service proxy is declared after the methods but is built lazily
 * on first request, from the first Retrofit the provider returns.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.ContactFilterApi
import api.response.BodyErrorLogger
import api.response.LoggingConverter
import api.response.NetworkErrorLogger
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilter
import net.jalvivia.android.api.xl.models.apixl.contactfilters.JsonContactFilters
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.PUT
import java.io.IOException

class RetrofitContactFilterService(
        private val retrofitProvider: () -> Retrofit
) : ContactFilterApi {
    /**
     * The GET returns the whole JsonContactFilters wrapper, while updateContactFilters sends only
     * its contactFilter field, so the request and response shapes differ.
     */
    override fun getContactFilters(): Response2<JsonContactFilters> =
            with (retrofitProvider()) {
                val callProvider: () -> Call<JsonContactFilters> = service::get
                try {
                    // Blocks the calling thread until the server answers or the call fails.
                    val r: retrofit2.Response<JsonContactFilters> = callProvider().execute()
                    if (r.isSuccessful) Response2(
                            r.code(),
                            r.body(),
                            r.headers().toMultimap()
                    )
                    else {
                        // the body converter is built but not used for error responses
                        LoggingConverter(responseBodyConverter<JsonContactFilters>(JsonContactFilters::class.java, emptyArray<Annotation>()), BodyErrorLogger)
                        // This converter comes from the Retrofit returned by this call's provider
                        // invocation, which can differ from the one that created service.
                        val errorConverter = LoggingConverter(responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray<Annotation>()), NetworkErrorLogger)
                        // Example: 403 gives Throwable("Client error") and 502 gives
                        // Throwable("Server error"); any other non-2xx code gives null. An error
                        // body of length 0 gives a null error object, while an unknown length of
                        // -1 is still parsed.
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
                    throw XlException(e)
                } catch (re: java.lang.RuntimeException) {
                    throw XlException(re)
                }
            }

    override fun updateContactFilters(jsonContactFilters: JsonContactFilters): Response2<Void> =
            with (retrofitProvider()) {
                try {
                    // Only the contactFilter field of jsonContactFilters goes into the PUT body;
                    // its other fields are not sent.
                    val r = service.put(jsonContactFilters.contactFilter).execute()
                    // The call is typed Void, so the body here is null and a success carries only
                    // code and headers.
                    if (r.isSuccessful) Response2(
                            r.code(),
                            r.body(),
                            r.headers().toMultimap()
                    )
                    else {
                        // the body converter is built but not used for error responses
                        LoggingConverter(responseBodyConverter<Void>(Void::class.java, emptyArray<Annotation>()), BodyErrorLogger)
                        val errorConverter = LoggingConverter(responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray<Annotation>()), NetworkErrorLogger)
                        // Same status mapping as getContactFilters: 422 gives Throwable("Client
                        // error") and 500 gives Throwable("Server error").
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
                    // Connection failures, and IOExceptions raised while parsing the error body,
                    // become XlException.
                    throw XlException(e)
                } catch (re: java.lang.RuntimeException) {
                    throw XlException(re)
                }
            }

    /**
     * Declaring this after the methods is harmless. The lazy block runs at first access, by which
     * time retrofitProvider is already set from the constructor.
     */
    private val service by lazy { retrofitProvider().create(Service::class.java) }

    interface Service {

        @GET("/contact_filters")
        fun get() : Call<JsonContactFilters>

        /**
         * PUT sends a single JsonContactFilter as the whole new state of the resource; the reply
         * body is not parsed.
         */
        @PUT("/contact_filters")
        fun put(@retrofit2.http.Body jsonContactFilter : JsonContactFilter) : Call<Void>

    }

}
