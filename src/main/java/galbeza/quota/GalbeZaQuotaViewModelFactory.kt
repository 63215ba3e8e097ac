package galbeza.quota

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider

/**
 * Builds the view model of the Me tab's super-message card.
 */
class GalbeZaQuotaViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val repository: GalbeZaQuotaRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            GalbeZaQuotaViewModel::class.java -> GalbeZaQuotaViewModel(executorFactory.defaultDispatcher(), repository)
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T
}
