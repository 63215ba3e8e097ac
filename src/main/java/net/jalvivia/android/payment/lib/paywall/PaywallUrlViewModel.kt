/*
 * Holds one pending URL-open request as observable state. openUrl publishes a Url event and
 * clearEvent resets it to Nothing. An observer should clear the event after handling it, or it
 * will see the same URL again.
 */
package net.jalvivia.android.payment.lib.paywall

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PaywallUrlViewModel : ViewModel() {

    private val mutableEvent: MutableLiveData<PaywallEvent> = MutableLiveData(PaywallEvent.Nothing)
    val event:MutableLiveData<PaywallEvent> = mutableEvent

    fun clearEvent() {
        mutableEvent.value = PaywallEvent.Nothing
    }

    fun openUrl(url: Uri) {
        mutableEvent.value = PaywallEvent.Url(url)
    }
}
