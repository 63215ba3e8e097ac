package app.billing2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleCoroutineScope
import api.endpoints.AlternativeBillingApi
import net.jalvivia.android.sdk.billing.google.play.AlternativePaymentLifecycleObserver

/**
 * Purchases through the alternative billing (the Arrow paywall) next to Google Play.
 */
interface Billing {
    @Throws(InterruptedException::class)
    fun restorePurchase()

    /**
     * Null when no member is logged in.
     */
    fun createAlternativeBillingIntent(activityContext: Context, origin: String, productName: String): Intent?

    fun showAlternativeBillingDialog(
        activity: Activity,
        lifecycleScope: LifecycleCoroutineScope,
        onResult: (String?) -> Unit,
        onError: () -> Unit,
        onCancel: () -> Unit
    )

    fun createBillingFlow(): AlternativeBillingApi

    fun launchAlternativeBilling()

    fun createLifecycleObserver(): AlternativePaymentLifecycleObserver
}
