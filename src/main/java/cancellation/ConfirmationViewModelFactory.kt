/*
 * Supplies ConfirmationViewModel to ViewModelProvider, building each instance with a new
 * AccountApi from the api factory and the provider's default and main dispatchers as its io and
 * main contexts.
 */
package cancellation

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import java.time.Clock

class ConfirmationViewModelFactory(
    private val serviceFactory: ApiFactory,
    private val executorFactory: DispatcherProvider,
    private val resources: Resources,
    private val clock: Clock
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact class only, so any other class, subclasses included, throws; the
        // unchecked cast holds because the one returning branch builds the requested type.
        return when (modelClass) {
            ConfirmationViewModel::class.java -> buildConfirmationViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
    }

    private fun buildConfirmationViewModel() = ConfirmationViewModel(
        accountService = serviceFactory.create(AccountApi::class.java),
        resources = resources,
        clock = clock,
        ioContext = executorFactory.defaultDispatcher(),
        mainContext = executorFactory.mainDispatcher()
    )
}
