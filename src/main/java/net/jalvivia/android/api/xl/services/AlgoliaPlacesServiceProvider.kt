package net.jalvivia.android.api.xl.services

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The Algolia Places client of the place search; [baseUrl] is the setting of its host.
 */
object AlgoliaPlacesServiceProvider {

    const val PLACES_BASE_URL = "https://places-dsn.algolia.net/1/"

    @JvmStatic
    var baseUrl = PLACES_BASE_URL

    fun get(): AlgoliaPlacesService = RetrofitAlgoliaService {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
    }
}
