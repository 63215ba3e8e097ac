/*
 * Gives the billing flow one shared BillingClient, built on first use with
 * purchasesUpdatedListener and pending purchases enabled, then reused. Each availability check
 * starts a connection, and ConnectionListener sends the setup result to exactly one of three
 * callbacks. purchasesUpdatedListener must be assigned before the first check. onDestroy ends the
 * connection and clears the client, so the next check builds a fresh one.
 */
package billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import logging.Logger

class BaseBillingManager : BillingFlow {
    override var billingClient: BillingClient? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and that
     * happens when a check has to build a client.
     */
    lateinit var purchasesUpdatedListener: PurchasesUpdatedListener

    override fun checkAvailability(activity: Activity, callback: () -> Unit,
                                   error: () -> Unit, notAvailable: () -> Unit) {
        // A stored client is reused, so a listener assigned later only takes effect after
        // onDestroy.
        val builder = billingClient
            ?: BillingClient.newBuilder(activity).also {
                it.setListener(purchasesUpdatedListener)
                it.enablePendingPurchases()
            }.build().also {
                billingClient = it
            }

        // startConnection is called on every check, including when the client was reused.
        builder.startConnection(ConnectionListener(callback, notAvailable, error))
    }

    override fun onDestroy() {
        billingClient?.endConnection()
        billingClient = null
    }

    class ConnectionListener(
        private val callback: () -> Unit,
        private val notAvailable: () -> Unit,
        private val error: () -> Unit
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            Logger.tag("Payment").info("startConnection:${billingResult.responseCode}: ${billingResult.debugMessage}")

            // Billing or service unavailable goes to notAvailable, OK goes to callback, and every
            // other code goes to error.
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    callback()
                }
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                    Logger.tag("Payment").warn("${billingResult.responseCode}: not available")
                    notAvailable()
                }
                else -> {
                    Logger.tag("Payment").warn("${billingResult.responseCode}: connection failed ")
                    error()
                }
            }
        }

        /**
         * A disconnect is only logged. No callback runs and no reconnect starts here.
         */
        override fun onBillingServiceDisconnected() {
            Logger.tag("Payment").info("disconnected")
        }
    }
}
