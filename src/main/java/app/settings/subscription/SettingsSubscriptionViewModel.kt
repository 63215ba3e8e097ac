/*
 * Runs subscription loading and auto-renewal reactivation on the injected background context. The
 * exposed liveData is never written here; the loader feeds it, as wired by the factory.
 */
package app.settings.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.PaymentService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import settings.subscription.SettingsSubscriptionViewState
import settings.subscription2.SubscriptionLoader

class SettingsSubscriptionViewModel(

    private val interactor: SubscriptionLoader,

    val liveData: LiveData<SettingsSubscriptionViewState>,
    private val coroutineContext: CoroutineContext,
    private val mainContext: CoroutineContext,
    private val webViewPaymentService: PaymentService
) : ViewModel() {

    fun loadSubscription() {
        viewModelScope.launch(coroutineContext) {
            interactor.load()
        }
    }
    
    fun reactivateSubscription(onReactivate: () -> Unit) {
        viewModelScope.launch(coroutineContext) {
            try {
                val response = webViewPaymentService.reactivateAutoRenewal()
                if (response.isSuccessful) {
                    // The callback runs on mainContext, and only after a successful response.
                    launch(mainContext) {
                        onReactivate()
                    }
                }
            }
            catch (e: XlException) {
                Logger.error(e)
            }
            
            // The reload runs after success, after failure and after an XlException. Any other
            // exception escapes the catch and skips the reload.
            interactor.load()
        }
    }
}
