/*
 * Offers the same two view models as the class-based factory through the lifecycle
 * viewModelFactory builder, where each initializer registers creation for the class its lambda
 * returns.
 */
@file:JvmName("WebPaymentViewModelFactoryKt")

package payment.webview

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.coroutines.DispatcherProvider
import api.endpoints.PaymentService
import app.privacy.PrivacyTrackerData
import api.response.ApiFactory

fun createFactory(
    executorFactory: DispatcherProvider,
    serviceFactory: ApiFactory,
    trackingProvider: () -> PrivacyTrackerData
): ViewModelProvider.Factory = viewModelFactory {
    // The wiring matches createWebPaymentViewModel: the default dispatcher runs the request and
    // the main dispatcher publishes the result.
    initializer {
        WebPaymentViewModel(
            ioContext = executorFactory.defaultDispatcher(),
            mainContext = executorFactory.mainDispatcher(),
            service = serviceFactory.create(PaymentService::class.java),
            trackingProvider = trackingProvider
        )
    }

    initializer {
        CancellationViewModel()
    }
}
