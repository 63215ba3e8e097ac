/*
 * Queries the live area for its section list and its status with blocking Retrofit calls, and
 * wraps each reply in a Response2. Both methods share a Service proxy that is created on first
 * use, and both take the same path. A 2xx reply returns body and headers. Any other reply returns
 * a null body, with errors parsed from a non-empty error body and a cause set by status range. I/O
 * failures and runtime exceptions inside the try are rethrown as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.LiveAreaService
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import java.io.IOException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.JsonLiveAreaSections
import net.jalvivia.android.api.xl.models.JsonLiveAreaStatus
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

class RetrofitLiveAreaService(
    private val retrofit: () -> Retrofit
) : LiveAreaService {

    /**
     * Because the proxy is cached, a different Retrofit returned by the factory later changes only
     * the converters used for error bodies, not the endpoints' base URL or client.
     */
    private val serviceLazy =  lazy {retrofit().create(Service::class.java) }
    private val retrofitService:  Service
        get() = serviceLazy.value


    /**
     * Each flag is an Int sent as is in the query string; for example, (1, 0, 1) produces
     * include_restrained_rooms=1&include_sub_only_rooms=0&include_blind2date=1.
     */
    override fun getSections(
        includeRestrainedRooms: Int,
        includeSubOnlyRooms: Int,
        includeBlind2Date: Int
    ): Response2<JsonLiveAreaSections> {
        // This is taken before the try, so an exception from the factory is not wrapped in
        // XlException.
        val retrofit: Retrofit = this.retrofit()
        return try {
            // The first read of retrofitService happens inside the try, so a RuntimeException
            // while the proxy is built becomes an XlException.
            retrofitService.getSections(
                includeRestrainedRooms,
                includeSubOnlyRooms,
                includeBlind2Date
            ).execute().let {
                if (it.isSuccessful) {
                    // A 2xx status returns here without touching any converter, and the body may
                    // be null when the reply has no content.
                    Response2(it.code(), it.body(), it.headers().toMultimap())
                } else {
                    val bodyConverter = LoggingConverter<JsonLiveAreaSections>(
                        retrofit.responseBodyConverter(JsonLiveAreaSections::class.java, arrayOfNulls(0)),
                        BodyErrorLogger
                    )
                    // Only an error body of exactly 0 bytes is skipped; a body of unknown length,
                    // reported as -1, still goes to the converter.
                    val errorsConverter = LoggingConverter<XLResultErrors>(
                        retrofit.responseBodyConverter(XLResultErrors::class.java, arrayOfNulls(
                            0
                        )),  NetworkErrorLogger)
                    // an empty error body is treated as no errors
                    val errors: XLResultErrors? = it.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorsConverter.convert(body) }
                    var cause: Throwable? = null
                    // Codes from 400 to 499 map to "Client error", and 500 to 599 map to "Server
                    // error". All other failures keep cause null.
                    if (400 <= it.code() && it.code() < 500) {
                        cause = Throwable("Client error")
                    } else if (500 <= it.code() && it.code() < 600) {
                        cause = Throwable("Server error")
                    }
                    Response2(
                        it.code(),
                        null,
                        it.headers().toMultimap(),
                        errors,
                        cause
                    )
                }
            }
        } catch (e: IOException) {
            // These catches also cover failures thrown while converting the error body.
            throw XlException(e)
        } catch (e2: RuntimeException) {
            throw XlException(e2)
        }
    }

    /**
     * Unlike getSections, this method reads the proxy before the try, so a failure while building
     * it reaches the caller unwrapped.
     */
    override fun getStatus(): Response2<JsonLiveAreaStatus> {
        val retrofit: Retrofit = this.retrofit()
        val service = retrofitService
        return try {
            service.getStatus().execute().let {
                if (it.isSuccessful) {
                    Response2(it.code(), it.body(), it.headers().toMultimap())
                } else {
                    val bodyConverter = LoggingConverter<JsonLiveAreaStatus>(
                        retrofit.responseBodyConverter(JsonLiveAreaStatus::class.java, arrayOfNulls(0)),
                        BodyErrorLogger
                    )
                    val errorsConverter = LoggingConverter<XLResultErrors>(
                        retrofit.responseBodyConverter(XLResultErrors::class.java, arrayOfNulls(
                            0
                        )),  NetworkErrorLogger)
                    // an empty error body is treated as no errors
                    val errors: XLResultErrors? = it.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorsConverter.convert(body) }
                    var cause: Throwable? = null
                    // For example, 401 gives "Client error" and 504 gives "Server error", and errors
                    // may still be parsed from its body.
                    if (400 <= it.code() && it.code() < 500) {
                        cause = Throwable("Client error")
                    } else if (500 <= it.code() && it.code() < 600) {
                        cause = Throwable("Server error")
                    }
                    Response2(
                        it.code(),
                        null,
                        it.headers().toMultimap(),
                        errors,
                        cause
                    )
                }
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e2: RuntimeException) {
            throw XlException(e2)
        }
    }






    interface Service {

        /**
         * Query parameters are added in declaration order, and the leading slash resolves the path
         * from the host root rather than under any path in the base URL.
         */
        @GET("/live_area/sections")
        fun getSections(
            @Query("include_restrained_rooms") includeRestrainedRooms: Int,
            @Query("include_sub_only_rooms") includeSubOnlyRooms: Int,
            @Query("include_blind2date") includeBlind2Date: Int
        ): Call<JsonLiveAreaSections>

        @GET("/live_area/status")
        fun getStatus(
        ): Call<JsonLiveAreaStatus>

    }

}
