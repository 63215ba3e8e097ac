/*
 * Builds ReactivationPassDialogViewModel for a ViewModelProvider. It passes the provider's default
 * dispatcher as the context for service calls, plus the given PaymentService.
 */
package app.reactivation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.PaymentService
import app.coroutines.DispatcherProvider

class ReactivationViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val service: PaymentService
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ReactivationPassDialogViewModel::class.java -> ReactivationPassDialogViewModel(
            executorFactory.defaultDispatcher(),
            service
        ) as T
        else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
    }
}
