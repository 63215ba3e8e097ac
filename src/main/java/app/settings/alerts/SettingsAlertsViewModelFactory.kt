package app.settings.alerts

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.tracker.EventTracker
import settings.alerts.ServiceOptinsStore

/**
 * Builds the alerts screen's view model on the member's optins (AccountApi) and the alert sections;
 * the screen itself does the tracking.
 */
class SettingsAlertsViewModelFactory(
    private val dispatcherProvider: DispatcherProvider,
    private val apiFactory: ApiFactory,
    private val res: Resources,
    @Suppress("UNUSED_PARAMETER") eventTracker: EventTracker
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        AlertsViewModel::class.java -> AlertsViewModel(
            dispatcherProvider.defaultDispatcher(),
            ServiceOptinsStore(apiFactory.create(AccountApi::class.java)),
            AlertsMapperImpl(res)
        ) as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }
}
