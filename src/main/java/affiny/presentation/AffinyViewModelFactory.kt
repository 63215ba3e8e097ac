package affiny.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import app.coroutines.DispatcherProvider

/**
 * Builds the view model of the Me tab's matchmaking app card.
 */
class AffinyViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val accountService: AccountApi
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            AffinyViewModel::class.java -> AffinyViewModel(executorFactory.defaultDispatcher(), accountService)
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
}
