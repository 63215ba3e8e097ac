/*
 * Factory that builds only PaymentRescueViewModel, passing the provider's default dispatcher and
 * the eligibility checker; any other class throws IllegalArgumentException.
 */
package payment.rescue

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import eligibility.EligibilityChecker
import net.jalvivia.android.payment.rescue.PaymentRescueViewModel

class PaymentRescueViewModelFactory(
        private val executorFactory: DispatcherProvider,
        private val eligibilityChecker: EligibilityChecker
) : ViewModelProvider.Factory {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when (modelClass) {
                PaymentRescueViewModel::class.java -> PaymentRescueViewModel(executorFactory.defaultDispatcher(), eligibilityChecker)
                else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
            } as T
}
