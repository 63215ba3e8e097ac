/*
 * Runs a place search by POSTing the city as the query to places/query, with the application id
 * and API key sent as headers. Failures are turned into AlgoliaException. The Retrofit service is
 * created lazily on first use, so retrofitProvider is invoked once per instance, and each call
 * executes synchronously on the caller's thread.
 */
package net.jalvivia.android.api.xl.services

import com.squareup.moshi.JsonDataException
import java.io.IOException
import net.jalvivia.android.api.xl.models.apixl.geo.JsonAlgoliaBody
import net.jalvivia.android.api.xl.models.apixl.geo.JsonAlgoliaPlaces
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

class RetrofitAlgoliaService(
    val retrofitProvider: () -> Retrofit
) : AlgoliaPlacesService {

    interface Service {
        @Headers("Accept:application/json")
        @POST("places/query")
        fun search(
            @Header("X-Algolia-Application-Id") applicationId: String,
            @Header("X-Algolia-API-Key") apiKey: String,
            @Body body: JsonAlgoliaBody
        ): Call<JsonAlgoliaPlaces>
    }

    private val serviceLazy: Lazy<Service> = lazy { retrofitProvider().create(Service::class.java) }
    private val service: Service
        get() = serviceLazy.value

    override fun searchPlaces(
        city: String,
        applicationId: String,
        apiKey: String
    ): JsonAlgoliaPlaces {
        return try {
            val responseAdapter = service.search(
                applicationId = applicationId,
                apiKey = apiKey,
                body = JsonAlgoliaBody(query = city)
            ).execute()
            // isSuccessful covers codes 200 to 299, yet a 2xx without a body still fails. For a
            // 403, the message reads "Response error: 403" followed by the server's status
            // message.
            if (responseAdapter.isSuccessful) {
                responseAdapter.body() ?: throw AlgoliaException("body is null")
            } else {
                throw AlgoliaException("Response error: ${responseAdapter.code()} ${responseAdapter.message()}")
            }
        } catch (exception: JsonDataException) {
            // Malformed JSON and network failures are wrapped here. Other exceptions, including
            // the AlgoliaException thrown above, are not caught by these clauses and propagate
            // unchanged.
            throw AlgoliaException(cause = exception)
        } catch (exception: IOException) {
            throw AlgoliaException(cause = exception)
        }
    }
}
