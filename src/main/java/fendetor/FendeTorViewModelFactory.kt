/*
 * Supplies FendeTorViewModel to a ViewModelProvider, building its payment service from the
 * ApiFactory and its coroutine contexts from the DispatcherProvider. Any other requested class
 * throws IllegalArgumentException.
 */
package fendetor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.PaymentService
import api.response.ApiFactory
import app.coroutines.DispatcherProvider

class FendeTorViewModelFactory(
    private val serviceFactory: ApiFactory,
    private val executorFactory: DispatcherProvider
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        // Matches the exact class only, so the unchecked cast to T holds, and a subclass request
        // falls to the error branch.
        FendeTorViewModel::class.java -> createViewModel() as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }

    private fun createViewModel(): FendeTorViewModel {
        return FendeTorViewModel(
            service = serviceFactory.create(PaymentService::class.java),
            ioContext = executorFactory.defaultDispatcher(),
            mainContext = executorFactory.mainDispatcher()
        )
    }
}
