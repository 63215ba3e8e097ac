package about.legal

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.NamedRemoteConfig
import remoteconfig.RemoteConfigProvider
import settings.about.AboutState

/**
 * Licences and legal: the about screen's links as AboutLegalModule loads them from the
 * "link" remote config namespace.
 */
@RunWith(RobolectricTestRunner::class)
class AboutLegalModuleTest {

    private val links = mapOf(
        "terms" to "https://example.com/terms",
        "privacy" to "https://example.com/privacy",
        "safety_center" to "https://example.com/safety",
        "legal_geo" to "https://example.com/impressum",
    )

    @Test
    fun theLegalLinksComeFromTheLinkNamespace() {
        val namespaces = mutableListOf<String>()
        val link = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NamedRemoteConfig::class.java)) { _, method, args ->
            if (method.name == "getString" || method.name == "get") links[args[0]] else null
        } as NamedRemoteConfig
        val remoteConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteConfigProvider::class.java)) { _, _, args ->
            namespaces += args[0] as String
            link
        } as RemoteConfigProvider

        val module = AboutLegalModule(RuntimeEnvironment.getApplication().resources, remoteConfig)
        module.interactor.load()
        shadowOf(Looper.getMainLooper()).idle()

        val state = module.liveData.value as AboutState.Success
        assertEquals(listOf("link"), namespaces.distinct())
        assertEquals("https://example.com/terms", state.cgu.url)
        assertEquals("https://example.com/privacy", state.privacyPoliciy.url)
        assertEquals("https://example.com/safety", state.safetyCenter.url)
        assertEquals("https://example.com/impressum", state.impresseum.url)
        assertNull(state.communityGuidelines.url)
        // the screen opens these itself: no link
        assertNull(state.licenses.url)
        assertNull(state.consent.url)
    }
}
