/*
 * Builds AboutLegalViewModel for ViewModelProvider, taking the coroutine context from the default
 * dispatcher and the state stream and interactor from the module.
 */
package about.legal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider

class AboutLegalViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val module: AboutLegalModule
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact class is accepted; subclasses and other classes throw.
        if (modelClass != AboutLegalViewModel::class.java) {
            throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
        @Suppress("UNCHECKED_CAST") // it's true because of the previous check
        return createViewModel() as T
    }

    /**
     * Each call makes a new view model, but all share the module's one interactor and liveData.
     */
    fun createViewModel(): AboutLegalViewModel =
        AboutLegalViewModel(executorFactory.defaultDispatcher(), module.liveData, module.interactor)
}
