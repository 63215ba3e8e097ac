/*
 * Builds the payment screen's view models by class. WebPaymentViewModel gets its coroutine
 * contexts from the DispatcherProvider, a PaymentService from the ApiFactory and the shared
 * consent provider. CancellationViewModel takes no arguments.
 */
package payment.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import api.endpoints.PaymentService
import app.privacy.PrivacyTrackerData
import api.response.ApiFactory

class WebPaymentViewModelFactory(
    private val executorFactory: DispatcherProvider,
    private val serviceFactory: ApiFactory,
    private val trackingProvider: () -> PrivacyTrackerData
) : ViewModelProvider.Factory {

    /**
     * Any other class throws IllegalArgumentException; the unchecked cast holds because each
     * branch returns an instance of the class it matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val created = when (modelClass) {
            WebPaymentViewModel::class.java -> createWebPaymentViewModel()
            CancellationViewModel::class.java -> CancellationViewModel()
            else -> {
                throw IllegalArgumentException("cannot build $modelClass")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return created as T
    }

    /**
     * Each call creates a new PaymentService; defaultDispatcher is passed as ioContext, so the
     * network request runs there.
     */
    fun createWebPaymentViewModel() = WebPaymentViewModel(
        ioContext = executorFactory.defaultDispatcher(),
        mainContext = executorFactory.mainDispatcher(),
        service = serviceFactory.create(PaymentService::class.java),
        trackingProvider = trackingProvider
    )

    fun createFallbackViewModel() = CancellationViewModel()
}
