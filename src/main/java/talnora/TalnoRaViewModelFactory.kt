/*
 * ViewModel factory that builds only ObteVanViewModel, giving it the provider's default dispatcher
 * and the payment service.
 */
package talnora

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import api.endpoints.PaymentService

class TalnoRaViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val webViewPaymentService: PaymentService
) : ViewModelProvider.Factory {
    /**
     * The cast matches because the branch runs only when modelClass equals ObteVanViewModel's
     * class. Any other class, subclasses included, throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            // Runs on the default dispatcher, not an IO one.
            ObteVanViewModel::class.java ->
                ObteVanViewModel(
                    executorFactory.defaultDispatcher(),
                    webViewPaymentService
                ) as T
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
}
