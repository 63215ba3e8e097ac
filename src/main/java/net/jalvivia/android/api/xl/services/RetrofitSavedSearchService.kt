/*
 * Maps the saved-search operations (list, create, update, delete one or many, reset a counter)
 * onto a Retrofit interface and turns each synchronous response into a Response2. Every public
 * method follows the same path. It executes a Call from the lazily created Service proxy and
 * returns code, body and headers on success. On failure it builds a logging converter from a
 * freshly supplied Retrofit, parses a non-empty error body as XLResultErrors and tags 4xx or 5xx
 * codes with a Throwable. IOException and RuntimeException thrown in the try block reach callers
 * only as XlException.
 */
package net.jalvivia.android.api.xl.services

import api.endpoints.SavedSearchApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.XLResultErrors
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSavedSearch
import net.jalvivia.android.api.xl.models.apixl.savedsearches.JsonSavedSearches
import api.response.ErrorLogger
import api.response.LoggingConverter
import api.response.Response2
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.io.IOException

class RetrofitSavedSearchService(private val retrofit: () -> Retrofit) : SavedSearchApi {
    /**
     * The supplier is invoked here once, on the first access to service. The resulting proxy is
     * shared by all methods of this instance.
     */
    private val serviceLazy: Lazy<Service> = lazy {
        retrofit().create(Service::class.java)
    }
    private val service by serviceLazy

    /**
     * Lists every saved search with GET /saved_searches. On success the body is the server's
     * JsonSavedSearches. On failure the body is null and the errors slot carries the parsed
     * payload.
     */
    override fun getSavedSearches(): Response2<JsonSavedSearches> {
        // The supplier is called on every request, but the instance is used only in the failure
        // branch to look up response converters.
        val retrofit: Retrofit = this.retrofit()
        try {
            val raw = service.get().execute()
            return if (raw.isSuccessful) {
                Response2(raw.code(), raw.body(), raw.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonSavedSearches>(JsonSavedSearches::class.java, arrayOfNulls<Annotation>(0)),
                    ErrorLogger.BodyErrorLogger
                )

                // The error payload is read with the XLResultErrors converter wrapped in
                // LoggingConverter with the network logger, whatever the method's success type is.
                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java, arrayOfNulls<Annotation>(0)
                    ),
                    ErrorLogger.NetworkErrorLogger
                )

                return Response2(
                    raw.code(), null, raw.headers().toMultimap(),
                    raw.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { errorConverter.convert(it) },
                    if (raw.code() in 400..499) {
                        Throwable("Client error")
                    } else if (raw.code() in 500..599) {
                        Throwable("Server error")
                    } else null
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Deletes one saved search by sending its id as the whole {ids} path value of DELETE
     * /saved_searches/{ids}. Because the call is typed Void, the success body carries no value.
     */
    override fun cancelSavedSearch(savedSearchId: String): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()
        try {
            // Shares Service.delete with deleteSavedSearches, so a single id and a comma-joined
            // list hit the same endpoint.
            val raw = service.delete(savedSearchId).execute()
            return if (raw.isSuccessful) {
                Response2(raw.code(), raw.body(), raw.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls<Annotation>(0)),
                    ErrorLogger.BodyErrorLogger
                )

                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java, arrayOfNulls<Annotation>(0)
                    ),
                    ErrorLogger.NetworkErrorLogger
                )

                return Response2(
                    raw.code(), null, raw.headers().toMultimap(),
                    raw.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { errorConverter.convert(it) },
                    if (raw.code() in 400..499) {
                        Throwable("Client error")
                    } else if (raw.code() in 500..599) {
                        Throwable("Server error")
                    } else null
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Posts to the reset_counter endpoint for the id. It does not call the DELETE endpoint.
     */
    override fun resetSavedSearchCounter(id: Int): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()
        try {
            // The integer id is placed in the {id} path segment, and the request carries no body.
            val raw = service.reset(id).execute()
            return if (raw.isSuccessful) {
                Response2(raw.code(), raw.body(), raw.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls<Annotation>(0)),
                    ErrorLogger.BodyErrorLogger
                )

                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java, arrayOfNulls<Annotation>(0)
                    ),
                    ErrorLogger.NetworkErrorLogger
                )

                return Response2(
                    raw.code(), null, raw.headers().toMultimap(),
                    raw.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { errorConverter.convert(it) },
                    if (raw.code() in 400..499) {
                        Throwable("Client error")
                    } else if (raw.code() in 500..599) {
                        Throwable("Server error")
                    } else null
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Deletes several saved searches in one request. It joins the ids with commas into a single
     * path value, for example ["3", "7"] becomes DELETE /saved_searches/3,7. An empty list
     * produces an empty id value.
     */
    override fun deleteSavedSearches(savedSearchIdList: List<String>): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()
        try {
            // The ids are joined in list order with no trimming, so duplicates or blanks in the
            // list are sent as they are.
            val raw = service.delete(
                savedSearchIdList.joinToString(",")
            ).execute()
            return if (raw.isSuccessful) {
                Response2(raw.code(), raw.body(), raw.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls<Annotation>(0)),
                    ErrorLogger.BodyErrorLogger
                )

                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java, arrayOfNulls<Annotation>(0)
                    ),
                    ErrorLogger.NetworkErrorLogger
                )

                return Response2(
                    raw.code(), null, raw.headers().toMultimap(),
                    raw.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { errorConverter.convert(it) },
                    if (raw.code() in 400..499) {
                        Throwable("Client error")
                    } else if (raw.code() in 500..599) {
                        Throwable("Server error")
                    } else null
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Creates a saved search with POST /saved_searches. Unlike the other writes, it returns the
     * server's JsonSavedSearch as the success body.
     */
    override fun createSavedSearch(savedSearch: JsonSavedSearch): Response2<JsonSavedSearch> {
        val retrofit: Retrofit = this.retrofit()
        try {
            // The savedSearch object is serialized as the request body by Retrofit's configured
            // converter.
            val raw = service.post(savedSearch).execute()
            return if (raw.isSuccessful) {
                Response2(raw.code(), raw.body(), raw.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(
                    retrofit.responseBodyConverter<JsonSavedSearch>(JsonSavedSearch::class.java, arrayOfNulls<Annotation>(0)),
                    ErrorLogger.BodyErrorLogger
                )

                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java, arrayOfNulls<Annotation>(0)
                    ),
                    ErrorLogger.NetworkErrorLogger
                )

                return Response2(
                    raw.code(), null, raw.headers().toMultimap(),
                    raw.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { errorConverter.convert(it) },
                    if (raw.code() in 400..499) {
                        Throwable("Client error")
                    } else if (raw.code() in 500..599) {
                        Throwable("Server error")
                    } else null
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Replaces the saved search with the given id by sending the full JsonSavedSearch to PUT
     * /saved_searches/{id}. The success body is Void, so callers get only the code and headers.
     */
    override fun updateSavedSearch(savedSearch: JsonSavedSearch, id: Int): Response2<Void> {
        val retrofit: Retrofit = this.retrofit()
        try {
            // The argument order matches Service.put: the body first, then the id for the path.
            val raw = service.put(savedSearch, id).execute()
            return if (raw.isSuccessful) {
                Response2(raw.code(), raw.body(), raw.headers().toMultimap())
            } else {
                val bodyConverter = LoggingConverter(
                    retrofit.responseBodyConverter<Void>(Void::class.java, arrayOfNulls<Annotation>(0)),
                    ErrorLogger.BodyErrorLogger
                )

                val errorConverter = LoggingConverter(
                    retrofit.responseBodyConverter<XLResultErrors>(
                        XLResultErrors::class.java, arrayOfNulls<Annotation>(0)
                    ),
                    ErrorLogger.NetworkErrorLogger
                )

                return Response2(
                    raw.code(), null, raw.headers().toMultimap(),
                    raw.errorBody()
                        ?.takeIf { it.contentLength() != 0L }
                        ?.let { errorConverter.convert(it) },
                    if (raw.code() in 400..499) {
                        Throwable("Client error")
                    } else if (raw.code() in 500..599) {
                        Throwable("Server error")
                    } else null
                )
            }
        } catch (e: IOException) {
            throw XlException(e)
        } catch (e: RuntimeException) {
            throw XlException(e)
        }
    }

    /**
     * Endpoint declarations used by the methods above. Each Call is run with execute(), which
     * blocks the calling thread until the response or an I/O error arrives.
     */
    interface Service {
        @GET("/saved_searches")
        fun get(): Call<JsonSavedSearches>

        /**
         * The {ids} value may hold one id or a comma-separated list, depending on which public
         * method builds it.
         */
        @DELETE("/saved_searches/{ids}")
        fun delete(@Path("ids") savedSearchId: String): Call<Void>

        /**
         * The response is decoded into the created JsonSavedSearch.
         */
        @POST("/saved_searches")
        fun post(@Body post: JsonSavedSearch): Call<JsonSavedSearch>

        /**
         * The id is an Int here, while delete takes its ids as a String.
         */
        @PUT("/saved_searches/{id}")
        fun put(@Body post: JsonSavedSearch, @Path("id") id: Int): Call<Void>

        /**
         * Takes only the path id and sends no request body.
         */
        @POST("/saved_searches/{id}/reset_counter")
        fun reset(@Path("id") id: Int): Call<Void>
    }
}
