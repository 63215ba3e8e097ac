/*
 * Builds UpdateSettingsAlertsViewModel for ViewModelProvider, supplying the default dispatcher and
 * an AccountApi made by the API factory. create accepts only that exact class and throws
 * IllegalArgumentException for any other, which is why the unchecked cast holds.
 */
package marketing.layer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider

class UpdateSettingsAlertsViewModelFactory (
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
        ) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == UpdateSettingsAlertsViewModel::class.java) { "Cannot build view model: $modelClass" }
        return createViewModel() as T
    }

    /**
     * Public, so it can also be called without the provider, and each call builds a new instance.
     */
    fun createViewModel(): UpdateSettingsAlertsViewModel {
        return UpdateSettingsAlertsViewModel(
            executorFactory.defaultDispatcher(),
            serviceFactory.create(AccountApi::class.java)
        )
    }
}
