/*
 * Exposes the social event endpoints of SocialEventApi as blocking Retrofit calls. A nested
 * Retrofit interface declares the HTTP routes, and one instance of it is built on first use from
 * the Retrofit that the provider returns. Each public method hands convert a lambda that builds
 * its Call. convert runs that call on the calling thread and wraps the outcome in a Response2: the
 * body on success, or the parsed XLResultErrors and a throwable picked from the status code on
 * failure. I/O and runtime failures during the call surface as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.SocialEventApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.zalviza.JsonAttendeeListPaginated
import net.jalvivia.android.api.xl.models.zalviza.JsonCommandBody
import net.jalvivia.android.api.xl.models.zalviza.JsonEventList
import net.jalvivia.android.api.xl.models.zalviza.JsonInvitationBody
import net.jalvivia.android.api.xl.models.zalviza.JsonZalviZa
import net.jalvivia.android.api.xl.models.zalviza.ParticipationBodyRequest
import api.response.ErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.io.IOException

/**
 * The provider is invoked once to build the service, and again on every request to get the
 * Retrofit whose converters parse error bodies.
 */
class RetrofitSocialEventService(
    private val retrofitProvider: () -> Retrofit
) : SocialEventApi {

    interface Service {
        @GET("/social_events")
        fun getEventList(): Call<JsonEventList>

        @GET("/social_events/{eventId}")
        fun getById(@Path("eventId") eventId: String): Call<JsonZalviZa>

        /**
         * Page size defaults to 50 from offset 0. getAttendeeList2 supplies both values, so only
         * the picture format falls back to its default.
         */
        @GET("/social_events/{eventId}/attendees")
        fun getAttendeeList(
            @Path("eventId") eventId: String,
            @Query("limit") limit: Int = 50,
            @Query("offset") offset: Int = 0,
            @Query("with_format_picture") withFormatPicture: String = "square_medium_xn"
        ): Call<JsonAttendeeListPaginated>

        /**
         * The whole path, such as a next-page link from a previous page, is used as the request
         * URL.
         */
        @GET
        fun getAttendeeListNext(@Url path: String): Call<JsonAttendeeListPaginated>

        @PUT("/social_events/{eventId}/participation")
        fun putParticipation(
            @Path("eventId") eventId: String,
            @Body body: ParticipationBodyRequest
        ): Call<Void>

        @POST
        fun getInvitation(@Body body: JsonInvitationBody, @Url path: String): Call<Void>

        @PATCH("/social_events/{eventId}/unsubscribe")
        fun unsubscribe(@Path("eventId") eventId: String): Call<Void>

        @POST("/command/product")
        fun postCommand(@Body body: JsonCommandBody): Call<Void>
    }

    /**
     * lazy uses its default synchronized mode, so concurrent first calls still create a single
     * Service.
     */
    private val serviceLazy = lazy({ retrofitProvider.invoke().create(Service::class.java) })
    private val service: Service get() = serviceLazy.value

    /**
     * Executes the call and maps the result; error bodies are parsed as [XLResultErrors].
     */
    private inline fun <reified T : Any> convert(
        retrofit: Retrofit,
        callProvider: () -> Call<T>
    ): Response2<T> {
        try {
            // execute() blocks the calling thread until the response arrives or fails.
            val response = callProvider().execute()
            return if (response.isSuccessful) {
                // On success the body may still be null, for example with a Void response type or
                // an empty 204 reply.
                Response2(response.code(), response.body(), response.headers().toMultimap())
            } else {
                val converter = retrofit.responseBodyConverter<T>(T::class.java, emptyArray())
                LoggingConverter(converter, ErrorLogger.BodyErrorLogger)
                val errorsConverter = retrofit.responseBodyConverter<XLResultErrors>(
                    XLResultErrors::class.java,
                    emptyArray()
                )
                val errorConverter = LoggingConverter(errorsConverter, ErrorLogger.NetworkErrorLogger)
                val code = response.code()
                val headers = response.headers().toMultimap()
                // contentLength() is -1 when the length is unknown, so only a body declared empty
                // is skipped. A missing or empty error body leaves errors null.
                val errors = response.errorBody()
                    ?.takeIf { it.contentLength() != 0L }
                    ?.let { errorConverter.convert(it) }
                // Codes 400–499 get a client-error throwable and 500–599 get a server-error one;
                // any other failing code, such as a 3xx, carries a null throwable.
                val throwable = when (response.code()) {
                    in 400 until 500 -> Throwable("Client error")
                    in 500 until 600 -> Throwable("Server error")
                    else -> null
                }
                // A failed response never carries a body. Callers read code, errors and throwable
                // instead.
                Response2(code, null, headers, errors, throwable)
            }
        } catch (e: IOException) {
            // Parse failures while converting the error body also arrive as IOException or
            // RuntimeException. A malformed error body therefore becomes an XlException rather
            // than a Response2.
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    override fun getZalviZa(eventId: String): Response2<JsonZalviZa> {
        return convert(retrofitProvider.invoke()) { service.getById(eventId) }
    }

    override fun getEventList(): Response2<JsonEventList> {
        return convert(retrofitProvider.invoke()) { service.getEventList() }
    }

    override fun getAttendeeList2(
        eventId: String,
        limit: Int,
        offset: Int
    ): Response2<JsonAttendeeListPaginated> {
        // limit and offset are passed through unchanged. For example, limit 50 with offset 100
        // asks for the third page of 50 attendees.
        return convert(retrofitProvider.invoke()) {
            service.getAttendeeList(eventId, limit, offset)
        }
    }

    /**
     * The URL is used whole, so a next-page link from a previous page keeps its own query
     * parameters.
     */
    override fun getAttendeeListNext(url: String): Response2<JsonAttendeeListPaginated> {
        return convert(retrofitProvider.invoke()) { service.getAttendeeListNext(url) }
    }

    override fun updateParticipation(
        eventId: String,
        participationBodyRequest: ParticipationBodyRequest
    ): Response2<Void> {
        return convert(retrofitProvider.invoke()) {
            service.putParticipation(eventId, participationBodyRequest)
        }
    }

    override fun unsubscribe(eventId: String): Response2<Void> {
        return convert(retrofitProvider.invoke()) { service.unsubscribe(eventId) }
    }

    override fun getInvitation(body: JsonInvitationBody, url: String): Response2<Void> {
        // stripLeadingSlash reads the first character, so an empty url throws
        // NoSuchElementException inside the lambda. convert then rethrows it as XlException.
        return convert(retrofitProvider.invoke()) {
            // The leading slash is removed before the URL is resolved against the base URL, so
            // "/a/b" becomes "a/b".
            service.getInvitation(body, stripLeadingSlash(url))
        }
    }

    /**
     * Removes a leading '/' from the given url.
     */
    private fun stripLeadingSlash(s: String) = if (s.first() == '/') s.substring(1) else s

    override fun postCommand(body: JsonCommandBody): Response2<Void> {
        return convert(retrofitProvider.invoke()) { service.postCommand(body) }
    }
}
