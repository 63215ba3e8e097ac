/*
 * Declares the billing contract: a nullable client, an availability check with success, error and
 * not-available callbacks, and teardown.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient

interface BillingFlow {

    var billingClient: BillingClient?

    fun checkAvailability(
        activity: Activity,
        callback: () -> Unit,
        error: () -> Unit = {},
        notAvailable: () -> Unit = {}
    )

    fun onDestroy()

    enum class ProductType {
        SUBS,
        INAPP
    }
}
