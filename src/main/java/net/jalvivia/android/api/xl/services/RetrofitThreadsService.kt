/*
 * Marks inbox threads as read over Retrofit. A single thread is marked with a PUT that carries a
 * ThreadRead body, and several threads with one DELETE whose path lists their ids. Both calls use
 * a lazily created Service proxy and execute synchronously. The result becomes a Response2 holding
 * the code, headers and, on failure, a parsed XLResultErrors with a throwable for 4xx or 5xx.
 * IOException and RuntimeException are rethrown as XlException.
 */
package net.jalvivia.android.api.xl.services

import android.text.TextUtils
import api.endpoints.ThreadReadApi
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.conversation.ThreadRead
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url
import java.io.IOException

class RetrofitThreadsService(retrofit: () -> Retrofit) : ThreadReadApi {

  private val retrofitProvider = retrofit
  /**
   * The proxy is built on the first access of service from the Retrofit the provider returns then.
   */
  private val serviceLazy = lazy { retrofitProvider().create(Service::class.java) }
  private val service: Service by serviceLazy

  companion object {
    /**
     * Three %s slots are simply concatenated: base path, separator and joined ids.
     */
    const val PATH_FORMAT = "%s%s%s"
  }

  /**
   * Sends PUT /inbox/threads/{threadId}/read, with threadId filled in as a path segment by
   * Retrofit and payload serialized as the body.
   */
  override fun markThreadRead(threadId: String, payload: ThreadRead): Response2<Void> {
    val retrofit = retrofitProvider()
    return try {
      val response = service.put(threadId, payload).execute()
      // Only 2xx codes count as success here.
      if (response.isSuccessful) {
        Response2(response.code(), response.body(), response.headers().toMultimap())
      } else {
        val responseConverter = LoggingConverter<Void>(
          retrofit.responseBodyConverter(Void::class.java, emptyArray()),
          BodyErrorLogger
        )
        val errorConverter = LoggingConverter<XLResultErrors>(
          retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
          NetworkErrorLogger
        )
        // A zero-length error body yields a null error model; 4xx gets a "Client error" throwable,
        // 5xx a "Server error" one, other codes none.
        Response2(
          response.code(),
          null,
          response.headers().toMultimap(),
          response.errorBody()?.let { if (it.contentLength() == 0L) null else it }
            ?.let { errorConverter.convert(it) },
          if (response.code() in 400..499) {
            Throwable("Client error")
          } else if (response.code() in 500..599) {
            Throwable("Server error")
          } else {
            null
          }
        )
      }
    } catch (ioException: IOException) {
      // I/O failures during the call or error conversion are rethrown as XlException.
      throw XlException(ioException)
    } catch (runtimeException: RuntimeException) {
      // Runtime failures, such as a converter error, are wrapped the same way so callers handle a
      // single exception type.
      throw XlException(runtimeException)
    }
  }

  /**
   * For example, ids ["a","b"] give "/inbox/threads/a,b". An empty list gives "/inbox/threads/",
   * and an id containing a comma cannot be told apart from two ids.
   */
  override fun markThreadsRead(aboIds: List<String>): Response2<Void> {
    // The ids are joined with commas into the path
    val url = String.format(
      PATH_FORMAT,
      "/inbox/threads",
      "/",
      TextUtils.join(",", aboIds)
    )
    val retrofit = retrofitProvider()
    return try {
      // The leading "/" makes Retrofit resolve the url against the base url's host.
      val response = service
        .delete(url)
        .execute()
      if (response.isSuccessful) {
        Response2(response.code(), response.body(), response.headers().toMultimap())
      } else {
        val responseConverter = LoggingConverter<Void>(
          retrofit.responseBodyConverter(Void::class.java, emptyArray()),
          BodyErrorLogger
        )
        // Error bodies are parsed into XLResultErrors and logged through NetworkErrorLogger.
        val errorConverter = LoggingConverter<XLResultErrors>(
          retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
          NetworkErrorLogger
        )
        // Follows the same mapping as markThreadRead: a null error model when the error body is
        // absent or has length 0, and a throwable only for 4xx and 5xx codes.
        Response2(
          response.code(),
          null,
          response.headers().toMultimap(),
          response.errorBody()?.let { if (it.contentLength() == 0L) null else it }
            ?.let { errorConverter.convert(it) },
          if (response.code() in 400..499) {
            Throwable("Client error")
          } else if (response.code() in 500..599) {
            Throwable("Server error")
          } else {
            null
          }
        )
      }
    } catch (ioException: IOException) {
      throw XlException(ioException)
    } catch (runtimeException: RuntimeException) {
      throw XlException(runtimeException)
    }
  }

  private interface Service {

    @PUT("/inbox/threads/{threadId}/read")
    fun put(
      @Path("threadId") threadId: String,
      @Body body: ThreadRead
    ): Call<Void>

    @DELETE
    fun delete(
      @Url url: String
    ): Call<Void>
  }
}
