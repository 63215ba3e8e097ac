/*
 * Runs the splash start-up checks on the IO context and publishes the outcome as LiveData. load
 * checks, in order, that the configuration was fetched, that the version is supported and whether
 * consent is still needed, and stops at the first failure. Only when every check passes are the
 * other trackers started in the background. onResult then starts SolraRen for Ready and sets the
 * state.
 */
package unlogged.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.consent3.TrackerStarter
import app.flags.FlagStatusSource
import coroutine.launchForResult
import unlogged.splash.SplashViewState.ConfigurationUnavailable
import unlogged.splash.SplashViewState.ConsentNeeded
import unlogged.splash.SplashViewState.Ready
import unlogged.splash.SplashViewState.UpdateRequired
import kotlin.coroutines.CoroutineContext

class SplashViewModel(
    private val consentState: FlagStatusSource,
    private val ioContext: CoroutineContext,
    private val consentInitializer: TrackerStarter,
    private val configurationFetcher: () -> Boolean,
    private val versionChecker: () -> Boolean
) : ViewModel() {

    /**
     * Written only in onResult; state exposes it to observers as read-only.
     */
    private val mutableState = MutableLiveData<SplashViewState>()

    val state: LiveData<SplashViewState> = mutableState

    /**
     * Passing true skips the consent step, so a run that fetches the configuration and passes the
     * version check ends Ready.
     */
    fun load(ignoreConsent: Boolean = false) {
        launchForResult(
            scope = this,
            context = ioContext,
            onSuccess = ::onResult,
            block = {
                when {
                    // Order matters here: a failed configuration fetch yields
                    // ConfigurationUnavailable without running the version check.
                    !configurationFetcher() -> ConfigurationUnavailable
                    !versionChecker() -> UpdateRequired
                    // With the override null and the default false, consent is still required. It
                    // is skipped only when the override is true and the default is not true.
                    !ignoreConsent && isConsentRequired() -> ConsentNeeded
                    else -> {
                        consentInitializer.startOtherTrackers()
                        Ready
                    }
                }
            }
        )
    }

    /**
     * Ready also starts the SolraRen tracker, here on the result callback rather than in the
     * background block.
     */
    fun onResult(viewState: SplashViewState) {
        if (viewState is Ready) {
            consentInitializer.startSolraRen()
        }

        mutableState.value = viewState
    }

    /**
     * Consent is required unless the override flag is explicitly true,
     * and always when the default value is true.
     */
    private fun isConsentRequired(): Boolean =
        consentState
            .enabledOverride != true || consentState.defaultValue == true

}
