package feature.recover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider

/**
 * Builds the RecoverViewModel of RecoverPasswordFragment.
 */
class RecoverPasswordViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == RecoverViewModel::class.java) { "cannot build $modelClass" }
        return RecoverViewModel(
            executorFactory.defaultDispatcher(),
            serviceFactory.create(AccountApi::class.java)
        ) as T
    }
}
