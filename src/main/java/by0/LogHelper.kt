package by0

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.PaymentService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.tracker.EventTracker
import kotlinx.coroutines.CoroutineScope
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import remoteconfig.RemoteConfigProvider
import talnora.ObteVanViewModel
import java.time.Clock

/**
 * The old-design cancellation screen's helper: it reports the screen's events and builds its view
 * model, which cancels the auto-renewal through the payment service.
 */
class LogHelper(
    resources: Resources,
    private val eventTracker: EventTracker,
    private val dispatcherProvider: DispatcherProvider,
    private val apiFactory: ApiFactory,
    scope: CoroutineScope,
    reCaptcha: ReCaptcha,
    remoteConfig: RemoteConfigProvider,
    clock: Clock
) : ViewModelProvider.Factory {

    fun report(action: String) = eventTracker.reportEvent(SCREEN, action)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ObteVanViewModel::class.java ->
            ObteVanViewModel(dispatcherProvider.defaultDispatcher(), apiFactory.create(PaymentService::class.java)) as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }

    private companion object {
        const val SCREEN = "ARcancellation"
    }
}
