/*
 * Implements InteractionsService by running blocking Retrofit calls against the interaction
 * endpoints and turning each Retrofit Response into a Response2. A successful call yields its
 * status code, body and headers. A failed call yields the code, headers, any XLResultErrors parsed
 * from a non-empty error body, and a Throwable tagged "Client error" for 4xx or "Server error" for
 * 5xx. The Service proxy is built once, from the first Retrofit the factory returns. Each request
 * method calls the factory again to build its error converters. Every request runs inside
 * wrapInXlException, so IOException and RuntimeException reach callers only as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.response.ApiConstants
import api.response.BodyErrorLogger
import api.response.NetworkErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import api.response.hasContent
import interactions.MemberListType as AudioService
import interactions.InteractionDirection
import pagination.PageSize.TEN
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.interactions.Counters
import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions
import net.jalvivia.android.api.xl.models.apixl.interactions.JsonBelleVo
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.io.IOException

/**
 * The Retrofit factory is invoked once by serviceLazy and again at the start of every request
 * method. A factory that builds a new Retrofit each time would give different error converters
 * than the instance behind the cached proxy.
 */
class RetrofitInteractionService(private val retrofit: () -> Retrofit) : InteractionsService {

    /**
     * Each method returns an unexecuted Call, and every caller in this class runs it with
     * execute(). Requests therefore block the calling thread until a response arrives or an
     * IOException is thrown.
     */
    interface Service {

        @GET("/interactions")
        fun getInteractions(
            @QueryMap options: Map<String, String>
        ): Call<Interactions>

        @GET("/interactions/exclusions/blacklist")
        fun getInteractionsBlocked(
            @QueryMap options: Map<String, String>
        ): Call<Interactions>

        @GET
        fun getInteractionsWithUrl(@Url url: String): Call<Interactions>

        @GET("/interactions/counters")
        fun getCounters(
            @QueryMap options: Map<String, String>
        ): Call<Counters>

        @GET("/interactions/favorites/mutuals")
        fun getBelleVo(
            @QueryMap queryValues: Map<String, String>
        ): Call<JsonBelleVo>

        @POST("/interactions")
        fun postInteractions(
            @Body interactions: Interactions
        ): Call<Void>

        @DELETE("/interactions/exclusions/blacklist/{idToExclude}")
        fun deleteInteractionExclusions(
            @Path("idToExclude") idToExclude: String
        ): Call<Void>

        @PUT("/interactions/exclusions/blacklist/{idToExclude}")
        fun putInteractionExclusions(
            @Path("idToExclude") idToExclude: String
        ): Call<Void>

        /**
         * This is the same blacklist path as putInteractionExclusions with an extra trailing
         * segment. It takes only the id and sends no body.
         */
        @PUT("/interactions/exclusions/blacklist/{idToExclude}/infinitepolaris")
        fun putInteractionExclusionsAndConsumeQuota(@Path("idToExclude") idToExclude: String): Call<Void>

    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to service() still create a
     * single proxy. Because the proxy is cached, later factory results are never used to build it
     * again.
     */
    private val serviceLazy: Lazy<Service> = lazy {
        retrofit().create(Service::class.java)
    }

    fun service(): Service {
        return serviceLazy.value
    }

    /**
     * Defaults go into the query map first and caller options are merged on top. Blocked-profile
     * lists go to the blacklist endpoint, where every failure body is read as XLResultErrors. All
     * other lists go to /interactions, where a 402 error body is parsed as Interactions instead.
     */
    override fun getInteractions2(list: AudioService, direction: InteractionDirection, options: Map<String, String>?): Response2<Interactions> {
        val queryParams = hashMapOf(
            // MemberInteractionParts
            "include" to "members,interactions",
            // Interaction list management
            "page" to "1",
            "per_page" to ApiConstants.defaultPageSize.value.toString(),
            // Main Picture
            "with_only_main_picture" to 1.toString(),
            "with_format_picture" to listOf(
                Picture.mediumXnFormats,
                Picture.squareFpMediumBlurred.format,
                Picture.smallXnFormats,
                Picture.squareFpSmallBlurred.format
            ).joinToString(","),
            "direction" to direction.value,
            "list" to list.value
        )

        // putAll runs after the defaults, so matching keys are replaced. For example, options
        // {"page" to "3", "per_page" to "50"} request page 3 with 50 items, and every other
        // default stays. A null map leaves the defaults as they are.
        if (options != null) queryParams.putAll(options)

        val retrofit: Retrofit = this.retrofit()

        // The endpoint is picked by list type alone, and both branches send the same query map.
        return if (list == AudioService.BLOCKED_PROFILES) {
            wrapInXlException {
                retrofit.handleInteractions<Interactions>(service().getInteractionsBlocked(queryParams).execute())
            }
        } else {
            wrapInXlException {
                // Passing 402 lets handleInteractions treat a 402 error body as Interactions data.
                retrofit.handleInteractions<Interactions>(service().getInteractions(queryParams).execute(), 402)
            }
        }
    }

    /**
     * Fetches mutual favorites with only the shared include parameter. A failure never carries a
     * body here: only XLResultErrors and the status-range Throwable are reported.
     */
    override fun getMutualMatches(): Response2<JsonBelleVo> {
        val queryParams = hashMapOf(
            // MemberInteractionParts
            "include" to InteractionsService.profileInclude,
        )
        val retrofit = this.retrofit()
        return wrapInXlException {
            val response: Response<JsonBelleVo> = service().getBelleVo(
                queryParams).execute()
            // isSuccessful covers codes 200 to 299. The body passed on can still be null if the
            // response had no content to convert.
            if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
            } else {
                val bodyConverter = LoggingConverter(
                    delegate = retrofit.responseBodyConverter<JsonBelleVo>(JsonBelleVo::class.java, emptyArray()),
                    onError = BodyErrorLogger
                )
                val errorConverter = LoggingConverter(
                    delegate = retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()),
                    onError = NetworkErrorLogger
                )
                // contentLength() is -1 when the length is unknown. Such bodies still pass the
                // filter and are converted, and only an explicit zero length skips parsing.
                val errors = response.errorBody()?.takeIf {
                    it.contentLength() != 0L
                }?.let { errorBody ->
                    errorConverter.convert(errorBody)
                }
                Response2<JsonBelleVo>(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    errors,
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * This is a fixed first page of TEN items with no picture parameters and no caller options.
     * Unlike getInteractions2, the /interactions branch passes no 402 code, so every error body
     * there is read as XLResultErrors.
     */
    override fun getInteractionsList(list: AudioService, direction: InteractionDirection): Response2<Interactions> {
        val queryParams = hashMapOf(
                // MemberInteractionParts
                "include" to "members,interactions",
                // Interaction list management
                "page" to "1",
                "per_page" to TEN.value.toString(),
                "direction" to direction.value,
                "list" to list.value
        )

        val retrofit: Retrofit = this.retrofit()

        return if (list == AudioService.BLOCKED_PROFILES) {
            wrapInXlException {
                retrofit.handleInteractions<Interactions>(service().getInteractionsBlocked(queryParams).execute())
            }
        } else {
            wrapInXlException {
                retrofit.handleInteractions<Interactions>(service().getInteractions(queryParams).execute())
            }
        }
    }

    /**
     * The Boolean is sent as the text "true" or "false" in the filtered parameter.
     */
    override fun getCounters2(isActiveUser: Boolean): Response2<Counters> {
        val queryParams = hashMapOf(
            "filtered" to isActiveUser.toString(),
        )

        val retrofit: Retrofit = this.retrofit()

        return wrapInXlException {
            val response: Response<Counters> = service().getCounters(queryParams).execute()
            if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
            } else {
                val bodyConverter =
                    LoggingConverter(delegate = retrofit.responseBodyConverter<Counters>(Counters::class.java, emptyArray()), onError = BodyErrorLogger)
                val errorConverter =
                    LoggingConverter(delegate = retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()),
                        onError = NetworkErrorLogger)
                val errors =
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorBody ->
                        errorConverter.convert(errorBody)
                    }
                Response2<Counters>(
                    response.code(),
                    null,
                    response.headers().toMultimap(),
                    errors,
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * On success the Void body is normally null, so callers should judge the outcome by the code
     * and the error fields.
     */
    override fun deleteInteractionExclusions(idToExclude: String): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()

        return wrapInXlException {
            val response: Response<Void> = service().deleteInteractionExclusions(
                    idToExclude).execute()
            if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
            } else {

                val bodyConverter =
                    LoggingConverter(delegate = retrofit.responseBodyConverter<Void>(Void::class.java, emptyArray()), onError = BodyErrorLogger)
                val errorConverter =
                    LoggingConverter(delegate = retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()),
                        onError = NetworkErrorLogger)
                val errors =
                    response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorBody ->
                        errorConverter.convert(errorBody)
                    }
                Response2<Void>(
                        response.code(),
                        null,
                        response.headers().toMultimap(),
                        errors,
                        when (response.code()) {
                            in 400..499 -> Throwable("Client error")
                            in 500..599 -> Throwable("Server error")
                            else -> null
                        }
                )

            }
        }
    }

    /**
     * This variant sends no include parameter, so the response has no member or interaction parts
     * requested. It always calls /interactions, even for blocked-profile lists. Its failure
     * handling matches handleInteractions with 402.
     */
    override fun getInteractionsFor(list: AudioService, direction: InteractionDirection): Response2<Interactions> {
        val queryParams = hashMapOf(
            "per_page" to TEN.value.toString(),
            "page" to "1",
            "direction" to direction.value,
            "list" to list.value
        )
        val retrofit: Retrofit = this.retrofit()
        return wrapInXlException {
            val response: Response<Interactions> = service().getInteractions(
                queryParams).execute()
            if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
            } else {
                val bodyConverter =
                    LoggingConverter(delegate = retrofit.responseBodyConverter<Interactions>(Interactions::class.java, emptyArray()), onError = BodyErrorLogger)
                val errorConverter =
                    LoggingConverter(delegate = retrofit.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()),
                        onError = NetworkErrorLogger)
                // Only a 402 response has its error body converted to Interactions, and only when
                // hasContent() reports content. Every other code leaves the body null.
                val body = when (response.code()) {
                    402 -> {
                        response.errorBody()?.let { errorBody ->
                            bodyConverter.takeIf { errorBody.hasContent() }?.convert(errorBody)
                        }
                    }
                    else -> null
                }
                // The body && null check means the error body is read at most once. An OkHttp
                // response body stream can be consumed only once, so a 402 that was parsed as
                // Interactions produces no XLResultErrors.
                val errors =
                    response.errorBody()?.takeIf { it.contentLength() != 0L && body == null }?.let { errorBody ->
                        errorConverter.convert(errorBody)
                    }
                Response2<Interactions>(
                    response.code(),
                    body,
                    response.headers().toMultimap(),
                    errors,
                    when (response.code()) {
                        in 400..499 -> Throwable("Client error")
                        in 500..599 -> Throwable("Server error")
                        else -> null
                    }
                )
            }
        }
    }

    /**
     * A non-empty url is requested as given, with no added parameters. An empty url falls back to
     * /interactions with only the include parameter and no page, list or direction.
     */
    override fun getInteractionsByMember(url: String): Response2<Interactions> {
        val retrofit: Retrofit = this.retrofit()
        return if (url.isNotEmpty()) {
            wrapInXlException {
                val response: Response<Interactions> = service().getInteractionsWithUrl(url).execute()

                if (response.isSuccessful) {
                    Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
                } else {
                   // The result body is always null on failure, whatever the error payload holds.
                   retrofit.errorResponse<Interactions>(response, Interactions::class.java)
                }
            }
        } else {
            val queryParams = hashMapOf(
                // MemberInteractionParts
                "include" to "members,interactions"
            )

            wrapInXlException {
                val response: Response<Interactions> = service().getInteractions(queryParams).execute()

                if (response.isSuccessful) {
                    Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
                } else {
                    retrofit.errorResponse<Interactions>(response, Interactions::class.java)
                }
            }
        }
    }

    /**
     * The Interactions object is serialized as the request body by the Retrofit converter. A
     * success reports only the code and headers.
     */
    override fun postInteractions(interactions: Interactions): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()
        return wrapInXlException {
            val response: Response<Void> = service().postInteractions(interactions).execute()
            if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
            } else {
                retrofit.errorResponse(response, Void::class.java)
            }
        }
    }

    /**
     * This uses the same success and failure mapping as postInteractions, applied to a PUT on the
     * blacklist path for the id.
     */
    override fun putInteractionExclusions(idToExclude: String): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()

        return wrapInXlException {
            val response: Response<Void> = service().putInteractionExclusions(idToExclude).execute()

            if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
            } else {
                retrofit.errorResponse(response, Void::class.java)
            }
        }
    }

    /**
     * This maps responses exactly like putInteractionExclusions. It differs only in the endpoint
     * it calls.
     */
    override fun putInteractionExclusionsAndConsumeQuota(idToExclude: String): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()
        return wrapInXlException {
            val response: Response<Void> = service().putInteractionExclusionsAndConsumeQuota(idToExclude).execute()

            if (response.isSuccessful) {
                Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
            } else {
                retrofit.errorResponse(response, Void::class.java)
            }
        }
    }

    // Network and conversion failures are rethrown as XlException
    private inline fun <T> wrapInXlException(block: () -> T): T {
        // Since the function is inline, block runs in the caller's frame. Any return value passes
        // straight through.
        return try {
            block()
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * This is the shared failure mapping for endpoints that never keep a body on error. The result
     * body is always null, and errors are parsed only when contentLength() is not zero.
     */
    private fun <T> Retrofit.errorResponse(response: Response<out T>, bodyType: Class<*>): Response2<T> {
        val bodyConverter =
            LoggingConverter(delegate = this.responseBodyConverter<T>(bodyType, emptyArray()), onError = BodyErrorLogger)
        val errorConverter =
            LoggingConverter(delegate = this.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()), onError = NetworkErrorLogger)
        val errors =
            response.errorBody()?.takeIf { it.contentLength() != 0L }?.let { errorBody ->
                errorConverter.convert(errorBody)
            }

        return Response2(
            response.code(),
            null,
            response.headers().toMultimap(),
            errors,
            when (response.code()) {
                in 400..499 -> Throwable("Client error")
                in 500..599 -> Throwable("Server error")
                else -> null
            }
        )
    }

    /**
     * The result depends on httpPaymentRequired. With 402 passed and a 402 response that has
     * content, the result holds the parsed Interactions and errors is null. A 403 gives a null
     * body, and any non-empty error body is parsed as XLResultErrors.
     */
    private fun <T> Retrofit.handleInteractions(response: Response<Interactions>, httpPaymentRequired: Int? = null): Response2<Interactions> {
        return if (response.isSuccessful) {
            Response2(response.code(), response.body(), response.headers().toMultimap(), null, null)
        } else {
            val bodyConverter =
                LoggingConverter(delegate = this.responseBodyConverter<Interactions>(Interactions::class.java, emptyArray()), onError = BodyErrorLogger)
            val errorConverter =
                LoggingConverter(delegate = this.responseBodyConverter<XLResultErrors>(XLResultErrors::class.java, emptyArray()), onError = NetworkErrorLogger)

            // When httpPaymentRequired is null, no Int response code can match the first branch,
            // so the body is always null.
            val body = when (response.code()) {
                httpPaymentRequired -> {
                    response.errorBody()?.let { errorBody ->
                        bodyConverter.takeIf { errorBody.hasContent() }?.convert(errorBody)
                    }
                }
                else -> null
            }
            // The error body is converted to XLResultErrors only when it was not already used for
            // the body, because the stream cannot be read twice.
            val errors =
                response.errorBody()?.takeIf { it.contentLength() != 0L && body == null }?.let { errorBody ->
                    errorConverter.convert(errorBody)
                }

            Response2<Interactions>(
                response.code(),
                body,
                response.headers().toMultimap(),
                errors,
                when (response.code()) {
                    in 400..499 -> Throwable("Client error")
                    in 500..599 -> Throwable("Server error")
                    else -> null
                }
            )
        }
    }



}
