/*
 * Sends a date survey as a blocking POST and folds the outcome into a Response2, turning transport
 * and runtime failures into XlException. The Retrofit factory is called on every request to get
 * converters, while the endpoint proxy in service is built once, on first use, from whatever
 * Retrofit the factory returns then. A 2xx reply carries its body and headers; any other reply
 * carries the headers, the error body parsed as XLResultErrors through a logging converter, and a
 * Throwable picked by status range.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.DateSurveyApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.DateSurveyRequest
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/**
 * Implements [DateSurveyApi] with Retrofit 2.
 * Use [Service] as the corresponding interface for Retrofit.
 */
class RetrofitDateSurveyService(private val retrofit: () -> Retrofit) : DateSurveyApi {

    override fun postDateSurvey(body: DateSurveyRequest): Response2<Void> {
        // This runs before the try, so an exception thrown by the factory reaches the caller
        // as-is, not as XlException.
        val retrofit = this.retrofit()
        return try {
            // execute() blocks the calling thread until the reply arrives or the call fails.
            val retrofitResponse = service.post(body).execute()
            val httpCode = retrofitResponse.code()
            if (retrofitResponse.isSuccessful) {
                Response2(
                    httpCode,
                    retrofitResponse.body(),
                    retrofitResponse.headers().toMultimap()
                )
            } else {
                // the body converter is built, only the error converter is used
                LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls(0)),
                    BodyErrorLogger
                )
                // logging network errors
                val xlResultErrorsConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOfNulls(0)),
                    NetworkErrorLogger
                )
                // An error body whose contentLength is 0 gives null, while an unknown length (-1)
                // still goes to the converter. For example, 404 gives a "Client error" Throwable,
                // 503 gives "Server error", and a non-2xx code outside 400..599, such as 304,
                // gives null.
                Response2(
                    httpCode,
                    null,
                    retrofitResponse.headers().toMultimap(),
                    retrofitResponse.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { xlResultErrorsConverter.convert(it) },
                    when (retrofitResponse.code()) {
                        in 400..499 -> Throwable(message = "Client error")
                        in 500..599 -> Throwable(message = "Server error")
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
     * The default lazy mode is synchronized, so threads that first read service at the same time
     * still share one proxy.
     */
    private val serviceLazy = lazy { retrofit().create(Service::class.java) }
    val service: Service
        get() = serviceLazy.value

    /**
     * Describes the retrofit endpoints.
     */
    interface Service {

        /**
         * POST /tracking/feature/date_irl_survey
         */
        @POST("/tracking/feature/date_irl_survey")
        fun post(@Body body: DateSurveyRequest): Call<Void>

    }
}
