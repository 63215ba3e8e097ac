package settings.promo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.VerticalVisibilityApi
import app.coroutines.DispatcherProvider

/** Builds the settings' promotion view model; any other class throws IllegalArgumentException. */
class PromoViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val verticalService: VerticalVisibilityApi
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        PromoViewModel::class.java -> PromoViewModel(executorFactory.defaultDispatcher(), verticalService) as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }
}
