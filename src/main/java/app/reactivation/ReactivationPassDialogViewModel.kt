/*
 * Reactivates auto-renewal from a dialog. The service calls run on the injected context inside
 * viewModelScope, so they stop when the view model is cleared. The outcome reaches the caller only
 * through a callback, as a ReactivationDisplayState.
 */
package app.reactivation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.PaymentService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.XlException

class ReactivationPassDialogViewModel(
    private val ioContext: CoroutineContext,
    private val paymentService: PaymentService
) : ViewModel() {

    fun reactivateSubscription(display: (ReactivationDisplayState) -> Unit = NoOpDisplayListener) {
        viewModelScope.launch {
            try {
                val response = withContext(ioContext) {
                    paymentService.reactivateAutoRenewal()
                }
                if (!response.isSuccessful) {
                    display(ReactivationDisplayState.DisplayError)
                    return@launch
                } else {
                    // After a successful reactivation, getARCancellable is called and its result
                    // ignored before success is shown.
                    withContext(ioContext) {
                        paymentService.getARCancellable()
                    }
                    display(ReactivationDisplayState.DisplaySuccess)
                }
            } catch (e: XlException) {
                // Only XlException becomes an error state; any other exception propagates out of
                // the coroutine.
                display(ReactivationDisplayState.DisplayError)
            }
        }
    }

    /**
     * Default callback that drops every state, so callers may omit display.
     */
    private object NoOpDisplayListener : (ReactivationDisplayState) -> Unit {
        override fun invoke(state: ReactivationDisplayState) {
            // no op
        }
    }

}
