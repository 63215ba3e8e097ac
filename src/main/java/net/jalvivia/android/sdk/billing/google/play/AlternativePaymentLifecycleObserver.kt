/*
 * Keeps a billing client's connection tied to a lifecycle owner. On create, it calls
 * startConnection inside billingClient.retry on a Default-dispatcher coroutine in the owner's
 * lifecycleScope, and sets connected once that returns. On destroy, it ends the connection.
 */
package net.jalvivia.android.sdk.billing.google.play

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.variants.retry
import app.variants.startConnection
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AlternativePaymentLifecycleObserver(private val billingClient: BillingClient) :
    DefaultLifecycleObserver {

    private var connected = false

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(Dispatchers.Default) {
            try {
                billingClient.retry { startConnection() }
                connected = true
            } catch (ex: BillingException) {
                Timber.e(ex, "code : ${ex.code}\n${ex.message}")
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        billingClient.endConnection()
    }
}
