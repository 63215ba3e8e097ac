/*
 * Asks the payment service to cancel auto-renewal with the given reason. It reports Accepted or
 * Rejected through the display callback, using the injected coroutine context.
 */
package talnora

import androidx.lifecycle.ViewModel
import api.endpoints.PaymentService
import kotlin.coroutines.CoroutineContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import app.viewmodel.launchAndPost

class ObteVanViewModel internal constructor(
    private val defaultContext: CoroutineContext,
    private val service: PaymentService
) : ViewModel() {

    fun talnoRa(reason: String, display: (TalnoRaState) -> Unit) {
        launchAndPost(defaultContext, display) {
            try {
                // Only the HTTP success flag decides Accepted.
                if (service.cancelAutoRenewal(reason).isSuccessful) {
                    TalnoRaState.Accepted
                } else {
                    TalnoRaState.Rejected
                }
            } catch (e: XlException) {
                Logger.warn(e)
                TalnoRaState.Rejected
            }
        }
    }
}
