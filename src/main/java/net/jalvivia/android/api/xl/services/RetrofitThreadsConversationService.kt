/*
 * Fetches pages of inbox threads over Retrofit. The first page comes from one of two fixed
 * endpoints, and later pages come from a link the caller passes back in. Each public method checks
 * nextUrl to choose between those two routes. Every request runs synchronously through execute()
 * and is mapped to a Response2. A success carries the code, body and headers, while a failure
 * carries a parsed error model and a throwable chosen by status class. IOException and
 * RuntimeException are rethrown wrapped in XlException.
 */
package net.jalvivia.android.api.xl.services

import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.io.IOException

/**
 * Takes a provider function rather than a Retrofit instance, so nothing is built until the first
 * request needs it.
 */
class RetrofitThreadsConversationService(retrofit: () -> Retrofit) : ThreadsService {

  private val retrofitProvider = retrofit
  /**
   * The Service proxy is created once, on the first access of service, from whatever Retrofit the
   * provider returns at that moment.
   */
  private val serviceLazy = lazy { retrofitProvider().create(Service::class.java) }
  private val service: Service by serviceLazy

  /**
   * A null or empty nextUrl loads the first trust-zone page, with with_mutual derived from
   * withMutualsAbilities. Any other value is treated as a page link and followed unchanged, so
   * withMutualsAbilities is then ignored.
   */
  override fun getThreads(withMutualsAbilities: Boolean, nextUrl: String?): Response2<Threads> {
    return if (nextUrl.isNullOrEmpty()) {
      getTrustZone(withMutualsAbilities)
    } else {
      get(nextUrl, "Cannot build getThreads url")
    }
  }

  /**
   * Follows the same rule as getThreads: a null or "" link fetches the first mutual page, and
   * anything else is fetched as a follow-up link.
   */
  override fun getMutuals2(nextUrl: String?): Response2<Threads> {
    return if (nextUrl.isNullOrEmpty()) {
      getMutuals()
    } else {
      get(nextUrl, "Cannot build getMutuals url")
    }
  }

  /**
   * The link is resolved with HttpUrl.newBuilder, which returns null for a link it cannot parse.
   * That null becomes an IllegalArgumentException carrying errorMessage, which the
   * RuntimeException catch then wraps in XlException. A path-only link gains the base url's scheme
   * and host, while an absolute link keeps its own.
   */
  private fun get(
    url: String,
    errorMessage: String
  ): Response2<Threads> {
    val retrofit = retrofitProvider()
    try {
      // The next page link is resolved against the base url
      val response = service.get(
        retrofitProvider().baseUrl().newBuilder(url)?.build()?.toString()
          ?: throw IllegalArgumentException(errorMessage)
      )
        .execute()
      // isSuccessful is true only for 2xx codes, so 3xx responses also take the error branch.
      return if (response.isSuccessful) {
        Response2(response.code(), response.body(), response.headers().toMultimap())
      } else {
        val responseConverter = LoggingConverter<Threads>(
          retrofit.responseBodyConverter(Threads::class.java, emptyArray()),
          BodyErrorLogger
        )
        // Parses the error body into XLResultErrors with Retrofit's configured converter, logging
        // through NetworkErrorLogger.
        val errorConverter = LoggingConverter<XLResultErrors>(
          retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
          NetworkErrorLogger
        )
        // The error model is null when there is no error body or its declared length is 0. An
        // unknown length of -1 is still converted. For example, 404 gives "Client error", 503
        // gives "Server error", and 304 gives no throwable.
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
      // Network and I/O failures during execute() or conversion surface as XlException instead of
      // IOException.
      throw XlException(ioException)
    } catch (runtimeException: RuntimeException) {
      throw XlException(runtimeException)
    }
  }

  /**
   * Builds the first trust-zone page request, GET /inbox/threads/trustzone, with the with_mutual
   * flag and an include query.
   */
  private fun getTrustZone(
    withMutualsAbilities: Boolean
  ): Response2<Threads> {
    val retrofit = retrofitProvider()
    try {
      // The query parameter expects 1 or 0
      val concat = if (withMutualsAbilities) {
        // true is sent as with_mutual=1 and false as with_mutual=0.
        1
      } else {
        0
      }
      // The include value comes from ThreadsService.ThreadsQuery.MUTUAL_QUERY and is added to the
      // query string through @QueryMap.
      val response = service.getTrustZone(concat, mapOf("include" to ThreadsService.ThreadsQuery.MUTUAL_QUERY))
        .execute()
      return if (response.isSuccessful) {
        Response2(response.code(), response.body(), response.headers().toMultimap())
      } else {
        val responseConverter = LoggingConverter<Threads>(
          retrofit.responseBodyConverter(Threads::class.java, emptyArray()),
          BodyErrorLogger
        )
        val errorConverter = LoggingConverter<XLResultErrors>(
          retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
          NetworkErrorLogger
        )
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

  /**
   * Builds the first mutual page request, GET /inbox/threads/mutual. It uses the include value
   * PROFILE_PICTURES_QUERY and sends no with_mutual flag.
   */
  private fun getMutuals(): Response2<Threads> {
    val retrofit = retrofitProvider()
    try {
      val response = service.getMutuals(mapOf("include" to ThreadsService.ThreadsQuery.PROFILE_PICTURES_QUERY))
        .execute()
      return if (response.isSuccessful) {
        Response2(response.code(), response.body(), response.headers().toMultimap())
      } else {
        val responseConverter = LoggingConverter<Threads>(
          retrofit.responseBodyConverter(Threads::class.java, emptyArray()),
          BodyErrorLogger
        )
        val errorConverter = LoggingConverter<XLResultErrors>(
          retrofit.responseBodyConverter(XLResultErrors::class.java, emptyArray()),
          NetworkErrorLogger
        )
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

  /**
   * Paths here start with "/", so Retrofit resolves them against the base url's host and drops any
   * path the base url has.
   */
  private interface Service {

    @GET
    fun get(
      @Url url: String
    ): Call<Threads>

    @GET("/inbox/threads/trustzone")
    fun getTrustZone(
      @Query("with_mutual") withMutualsAbilities: Int,
      @QueryMap queries: Map<String, String>
    ): Call<Threads>

    @GET("/inbox/threads/mutual")
    fun getMutuals(
      @QueryMap queries: Map<String, String>
    ): Call<Threads>
  }
}
