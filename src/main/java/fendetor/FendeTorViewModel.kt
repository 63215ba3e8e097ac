/*
 * Cancels auto-renewal through the payment service and reports Success or Failure on state.
 * unsubscribe runs both service calls on ioContext and turns network errors and unsuccessful
 * responses into thrown Throwables. One outer catch logs them and reports Failure, and the state
 * is always written on mainContext.
 */
package fendetor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.PaymentService
import net.jalvivia.android.api.xl.XlException
import cancellation.CancellationReason
import logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class FendeTorViewModel(
    private val service: PaymentService,
    private val ioContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val mutableLiveData: MutableLiveData<UnsubscribeState> = MutableLiveData()
) : ViewModel() {
    val state: LiveData<UnsubscribeState> = mutableLiveData

    fun unsubscribe(reason: CancellationReason) {
        viewModelScope.launch(ioContext) {
            try {
                val response = try {
                    // A reason with no key is sent as "other".
                    service.cancelAutoRenewal(reason.key ?: "other")
                } catch (e: XlException) {
                    throw Throwable("Network error", e)
                }
                if (!response.isSuccessful) {
                    throw Throwable("Request not successful (${response.code})", response.cause)
                }
                // The result is not used; only a network error counts as a failure.
                try {
                    service.getARCancellable()
                } catch (e: XlException) {
                    throw Throwable("Network error", e)
                }
                // Setting value directly needs the main thread, hence the switch to mainContext
                // here and in the catch.
                launch(mainContext) { mutableLiveData.value = UnsubscribeState.Success }
            } catch (t: Throwable) {
                Logger.error(t)
                launch(mainContext) { mutableLiveData.value = UnsubscribeState.Failure }
            }
        }
    }

    sealed class UnsubscribeState {
        object Failure : UnsubscribeState()
        object Success : UnsubscribeState()
    }
}
