package unlogged.splash

import android.os.Looper
import app.consent3.TrackerStarter
import app.flags.FlagStatusSource
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.MemoryRemoteConfig

/**
 * The splash's checks: configuration, then version, then consent, the first failing one
 * deciding the screen; trackers start only once the splash may go on.
 */
@RunWith(RobolectricTestRunner::class)
class SplashChecksTest {

    private val started = mutableListOf<String>()
    private val trackers = object : TrackerStarter {
        override fun startSolraRen() { started += "solraren" }
        override fun startOtherTrackers() { started += "others" }
    }

    private fun consent(override: Boolean?, default: Boolean?) = object : FlagStatusSource {
        override val enabledOverride = override
        override val defaultValue = default
    }

    private fun load(config: Boolean, version: Boolean, consent: FlagStatusSource, accepted: Boolean = false): SplashViewState? {
        val viewModel = SplashViewModel(consent, Dispatchers.Unconfined, trackers, { config }, { version })
        viewModel.load(accepted)
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun theFirstFailingCheckDecidesAndNothingStartsBeforeReady() {
        val needed = consent(override = null, default = true)
        assertEquals(SplashViewState.ConfigurationUnavailable, load(config = false, version = false, consent = needed))
        assertEquals(SplashViewState.UpdateRequired, load(config = true, version = false, consent = needed))
        assertEquals(SplashViewState.ConsentNeeded, load(config = true, version = true, consent = needed))
        assertTrue(started.isEmpty())
    }

    @Test
    fun consentGivenOrAcceptedLetsTheSplashGoOnAndStartsTheTrackers() {
        assertEquals(SplashViewState.Ready, load(true, true, consent(override = true, default = false)))
        assertEquals(listOf("others", "solraren"), started)
        assertEquals(SplashViewState.ConsentNeeded, load(true, true, consent(override = true, default = true)))
        assertEquals(SplashViewState.Ready, load(true, true, consent(override = null, default = true), accepted = true))
    }

    @Test
    fun onlyAVersionBelowTheMandatoryOneBlocks() {
        val remoteConfig = MemoryRemoteConfig()
        val checker = { current: Int -> VersionChecker(remoteConfig) { current }() }
        assertTrue(checker(12))
        remoteConfig.replaceValues("version", mapOf("mandatory_update" to "15"))
        assertFalse(checker(14))
        assertTrue(checker(15))
        remoteConfig.replaceValues("version", mapOf("mandatory_update" to "fifteen"))
        assertTrue(checker(1))
    }
}
