/*
 * Exposes the injected payment-state LiveData and runs loads in viewModelScope, which is cancelled
 * when the view model is cleared.
 */
package app.profile.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import previousprofile.payment.PreviousProfilePaymentLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.PaymentState
import kotlin.coroutines.CoroutineContext

class PreviousProfilePaymentViewModel(
    private val coroutineContext: CoroutineContext,
    val liveData: LiveData<PaymentState>,
    private val interactor: PreviousProfilePaymentLoader
) : ViewModel() {

    fun load(aboId: String): Job {
        // Adds the given context to the scope; the returned Job lets callers cancel or await this
        // load.
        return viewModelScope.launch(coroutineContext) {
             interactor.load(aboId)
        }
    }
}
