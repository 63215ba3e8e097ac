package net.jalvivia.android.search

import app.coroutines.DispatcherProvider
import com.squareup.moshi.Moshi
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import net.jalvivia.android.api.xl.services.RetrofitAlgoliaService
import net.jalvivia.android.search.presentation.Place
import net.jalvivia.android.search.presentation.SearchState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.MemoryRemoteConfig
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Pick a city: the place search of AlgoliaSearchActivity, through the Algolia client
 * against a stand-in server, with the keys of the remote config.
 */
@RunWith(RobolectricTestRunner::class)
class AlgoliaSearchViewModelTest {

    private val server = MockWebServer().apply { start() }
    private val service = RetrofitAlgoliaService {
        Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
    }
    private val remoteConfig = MemoryRemoteConfig().apply {
        replaceValues("ALGOLIA", mapOf("algolia_application_id" to "app-id", "algolia_api_key" to "key"))
    }
    private val dispatchers = object : DispatcherProvider {
        override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun defaultExecutor(): Executor = Executor { it.run() }
        override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun backgroundExecutorService(): ExecutorService = throw UnsupportedOperationException()
    }
    private val viewModel = AlgoliaSearchViewModel(AlgoliaSearchRepository(remoteConfig, service), dispatchers)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `the cities found are offered with their country and position, hits without a position are left out`() {
        server.enqueue(MockResponse().setBody("""{"hits":[
            {"objectID":"75056","_geoloc":{"lat":48.85,"lng":2.35},"locale_names":{"default":["Paris"]},
             "country":{"default":"France"},"administrative":["Île-de-France"]},
            {"objectID":"1","locale_names":{"default":["Atlantis"]},"administrative":["Sea"]}]}"""))

        viewModel.search("Par")

        assertEquals(SearchState.Results(listOf(Place("75056", "Paris", "France", "Paris", 48.85, 2.35))), viewModel.state.value)
        val request = server.takeRequest()
        assertEquals("app-id", request.getHeader("X-Algolia-Application-Id"))
        assertEquals("key", request.getHeader("X-Algolia-API-Key"))
        assertEquals("Par", org.json.JSONObject(request.body.readUtf8()).getString("query"))
    }

    @Test
    fun `a hit with an empty city list is offered under its locale name`() {
        server.enqueue(MockResponse().setBody("""{"hits":[
            {"objectID":"75056","_geoloc":{"lat":48.85,"lng":2.35},"locale_names":{"default":["Paris"]},
             "city":{"default":[]},"country":{"default":"France"},"administrative":[]}]}"""))

        viewModel.search("Par")

        assertEquals(SearchState.Results(listOf(Place("75056", "Paris", "France", "Paris", 48.85, 2.35))), viewModel.state.value)
    }

    @Test
    fun `no city found and a failed search are told apart`() {
        server.enqueue(MockResponse().setBody("""{"hits":[]}"""))
        viewModel.search("zzz")
        assertEquals(SearchState.NoResults, viewModel.state.value)

        server.enqueue(MockResponse().setResponseCode(403))
        viewModel.search("Paris")
        assertEquals(SearchState.Error, viewModel.state.value)
    }

    @Test
    fun `without Algolia keys the search fails without calling the server`() {
        remoteConfig.replaceValues("ALGOLIA", emptyMap())
        viewModel.search("Paris")
        assertEquals(SearchState.Error, viewModel.state.value)
        assertEquals(0, server.requestCount)
    }
}
