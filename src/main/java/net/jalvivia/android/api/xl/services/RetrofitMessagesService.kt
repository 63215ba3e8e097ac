/*
 * Adapts the inbox endpoints to MessagesApi: fetching messages by query parameters or by a
 * ready-made path, and posting a new message. Each is a blocking Retrofit call repacked into a
 * Response2. The Service proxy is created once, lazily, from the first Retrofit the provider
 * yields, while every method asks the provider again for the XLResultErrors converter used on
 * failure replies. Each method keeps the same order: execute, branch on a 2xx code, otherwise
 * decode the error body and pick a Throwable by status class. IOException and RuntimeException are
 * rethrown as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.MessagesApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.conversation.MessageCreated
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.api.xl.models.apixl.conversation.PostMessage
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.io.IOException

class RetrofitMessagesService(
    private val retrofitProvider: () -> Retrofit
) : MessagesApi {

    /**
     * Synchronized by default, so concurrent first calls still create one proxy, tied to the
     * Retrofit of that first call.
     */
    private val serviceLazy: Lazy<Service> = lazy {
        retrofitProvider().create(Service::class.java)
    }

    private val service get() = serviceLazy.value

    /**
     * Each map entry becomes one query parameter of GET /inbox/messages, and an empty map sends
     * the bare path.
     */
    override fun getMessages(params: Map<String, String>): Response2<Messages> {
        val retrofit: Retrofit = retrofitProvider()
        return try {
            val r = service.getMessages(params).execute()
            if (r.isSuccessful) {
                Response2(r.code(), r.body(), r.headers().toMultimap())
            } else {
                // The body converter is built but its result is not used
                LoggingConverter(
                    retrofit.responseBodyConverter<Messages>(Messages::class.java, arrayOf<Annotation>()),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOf<Annotation>()),
                    NetworkErrorLogger
                )
                // The error body is converted only when its length is not 0 (-1, meaning unknown,
                // still converts). A Throwable is set only for 400 to 499 and 500 to 599.
                Response2(
                    r.code(),
                    null,
                    r.headers().toMultimap(),
                    r.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorConverter.convert(body) },
                    when (r.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (error: IOException) {
            // Covers failed or timed-out exchanges as well as read failures while the error body
            // is decoded.
            throw XlException(error)
        } catch (others: RuntimeException) {
            throw XlException(others)
        }
    }

    /**
     * Retrofit's registered request converter serializes postMessage into the request body.
     * Failure handling matches the query-based getMessages.
     */
    override fun postMessage(postMessage: PostMessage): Response2<MessageCreated> {
        val retrofit: Retrofit = retrofitProvider()
        return try {
            val r = service.postMessage(postMessage).execute()
            if (r.isSuccessful) {
                Response2(r.code(), r.body(), r.headers().toMultimap())
            } else {
                // The body converter is built but its result is not used
                LoggingConverter(
                    retrofit.responseBodyConverter<MessageCreated>(MessageCreated::class.java, arrayOf<Annotation>()),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOf<Annotation>()),
                    NetworkErrorLogger
                )
                Response2(
                    r.code(),
                    null,
                    r.headers().toMultimap(),
                    r.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorConverter.convert(body) },
                    when (r.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (error: IOException) {
            throw XlException(error)
        } catch (others: RuntimeException) {
            throw XlException(others)
        }
    }

    /**
     * A null from newBuilder, meaning the resolved text is not a valid URL, becomes
     * IllegalArgumentException. The RuntimeException catch below rethrows it as XlException.
     */
    override fun getMessages(path: String): Response2<Messages> {
        val retrofit: Retrofit = retrofitProvider()
        return try {
            // This second provider call reads the base URL. A path starting with / replaces the
            // base path, one without a slash goes after the last / of the base path, and a full
            // URL replaces the base outright.
            val url = retrofitProvider().baseUrl()

            val nextUrl: String = url.newBuilder(path)?.build()?.toString()
                ?: throw IllegalArgumentException("Cannot build messages next url")

            // With @Url, Retrofit sends the resolved string as the full address, so any query
            // string in path is kept.
            val r: Response<Messages> = service.getMessages(nextUrl).execute()
            if (r.isSuccessful) {
                Response2(r.code(), r.body(), r.headers().toMultimap())
            } else {
                // The body converter is built but its result is not used
                LoggingConverter(
                    retrofit.responseBodyConverter<Messages>(Messages::class.java, arrayOf<Annotation>()),
                    BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, arrayOf<Annotation>()),
                    NetworkErrorLogger
                )
                // Example: a 404 whose error body reports length 0 gives null errors and a
                // Throwable saying Client error.
                Response2(
                    r.code(),
                    null,
                    r.headers().toMultimap(),
                    r.errorBody()
                        ?.takeIf { body -> body.contentLength() != 0L }
                        ?.let { body -> errorConverter.convert(body) },
                    when (r.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        } catch (error: IOException) {
            throw XlException(error)
        } catch (others: RuntimeException) {
            throw XlException(others)
        }
    }

    interface Service {
        @GET("/inbox/messages")
        fun getMessages(@QueryMap params: Map<String, String>): Call<Messages>

        @GET
        fun getMessages(@Url url: String): Call<Messages>

        @POST("/inbox/messages")
        fun postMessage(@Body postMessage: PostMessage): Call<MessageCreated>
    }
}
