/*
 * Builds a ViewModelProvider.Factory whose only registered class is AlternativeBillingViewModel.
 * Each new instance gets the shared I/O context and alternative-billing cache.
 */
package payment.navigation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.cache.Cache
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.models.apixl.JsonAlternativeBilling

fun createPaymentViewModelFactory(
    ioContext: CoroutineContext,
    cache: Cache<JsonAlternativeBilling>,
): ViewModelProvider.Factory =
    InitializerViewModelFactoryBuilder().apply {
        // Requests for any other ViewModel class are not covered by this factory.
        addInitializer(AlternativeBillingViewModel::class) {
            AlternativeBillingViewModel(
                ioContext = ioContext,
                cache = cache,
            )
        }
    }.build()
