package app.configuration.remote

import android.content.Context
import api.endpoints.ConfigurationsApi
import api.response.Response2
import app.config.RemoteConfigHelper
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonAlgoliaConfiguration
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonAudioPrompts
import net.jalvivia.android.api.xl.models.apixl.configurations.model.JsonConfigurations
import net.jalvivia.android.common.configuration.remote.config.ConfigurationFetcherException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.MemoryRemoteConfig
import remoteconfig.PersistentRemoteConfig

@RunWith(RobolectricTestRunner::class)
class ConfigurationFetcherTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val remoteConfig = PersistentRemoteConfig(MemoryRemoteConfig(), context)
    private val helper = RemoteConfigHelper()
    private val errors = mutableListOf<Throwable>()

    private fun fetcher(api: ConfigurationsApi) = ConfigurationFetcher(
        api,
        helper,
        RemoteConfigSyncImpl(remoteConfig, remoteConfig, { setOf("photos") }, { setOf("dream") }),
        { errors += it },
        ConfigurationFetcher.always(remoteConfig)
    )

    private fun api(response: () -> Response2<JsonConfigurations>) = object : ConfigurationsApi {
        override fun getConfigurations(): Response2<JsonConfigurations> = response()
    }

    @Test
    fun fetchedConfigurationIsStoredInTheNamespacesAndSurvivesARestart() {
        val configurations = JsonConfigurations(
            jsonFeatureFlipping = mapOf("mnm_wlm" to true, "date_area" to true),
            jsonAlgoliaConfiguration = JsonAlgoliaConfiguration("key", "app"),
            audio_prompts = JsonAudioPrompts(max_duration = 30, min_duration = 3),
            jsonUrls = mapOf("cgu" to "https://example.com/cgu"),
        )

        assertTrue(fetcher(api { Response2(200, configurations) })())

        assertTrue(helper.isInitialized)
        val flips = remoteConfig.getNamespace("feature-flip")
        // The default overrides win over the server for mnm_wlm; other flips are kept.
        assertEquals(false, flips.getBoolean("mnm_wlm"))
        assertEquals(true, flips.getBoolean("date_area"))
        assertEquals("key", remoteConfig.getNamespace("ALGOLIA").getString("algolia_api_key"))
        assertEquals(30, remoteConfig.getNamespace("audio_prompts").getInt("max_duration"))
        assertEquals(setOf("photos"), remoteConfig.getNamespace("profile-capture").getStringSet("steps"))

        val afterRestart = PersistentRemoteConfig(MemoryRemoteConfig(), context)
        assertEquals("https://example.com/cgu", afterRestart.getNamespace("link").getString("cgu"))
        assertEquals(30, afterRestart.getNamespace("audio_prompts").getInt("max_duration"))
    }

    @Test
    fun aFailedFetchIsLoggedAndLeavesTheConfigurationNotReady() {
        assertFalse(fetcher(api { Response2(503, null) })())
        assertFalse(fetcher(api { throw XlException(RuntimeException("offline")) })())

        assertFalse(helper.isInitialized)
        assertEquals(2, errors.size)
        assertTrue(errors.all { it is ConfigurationFetcherException })
        assertNull(remoteConfig.getNamespace("ALGOLIA").getString("algolia_api_key"))
    }

    @Test
    fun withRefreshDisabledTheStoredConfigurationIsUsedWithoutFetching() {
        remoteConfig.setOverrides("__internal__", mapOf("configuration_frequency" to -1))
        var calls = 0

        assertTrue(fetcher(api { calls++; Response2(200, JsonConfigurations()) })())

        assertEquals(0, calls)
        assertTrue(helper.isInitialized)
    }

    @Test
    fun localConfigurationIsRefreshedOnceTheFrequencyHasElapsed() {
        val now = Instant.parse("2024-05-01T12:00:00Z")
        val clock = Clock.fixed(now, ZoneOffset.UTC)
        val shouldRefresh = ConfigurationFetcher.localConfigurationOnly(remoteConfig, clock)
        fun stored(frequency: Int?, minutesAgo: Long?) = remoteConfig.replaceValues("__internal__", mapOf(
            "configuration_frequency" to frequency,
            "last_configuration_fetch" to minutesAgo?.let { now.minusSeconds(it * 60).epochSecond }
        ))

        stored(frequency = 60, minutesAgo = null)
        assertTrue(shouldRefresh())
        stored(frequency = 60, minutesAgo = 59)
        assertFalse(shouldRefresh())
        stored(frequency = 60, minutesAgo = 60)
        assertTrue(shouldRefresh())
        stored(frequency = 0, minutesAgo = 1)
        assertTrue(shouldRefresh())
        stored(frequency = -1, minutesAgo = 600)
        assertFalse(shouldRefresh())
    }
}
