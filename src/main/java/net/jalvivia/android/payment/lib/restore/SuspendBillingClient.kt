/*
 * Turns the billing client's callback APIs into suspending calls. Connecting and querying
 * purchases each suspend until the client's listener fires. They resume with a value on an OK
 * response code and throw SuspendBillingClientException otherwise. The client needs a completed
 * connection before purchases can be queried, and endConnection releases it afterwards.
 */
package net.jalvivia.android.payment.lib.restore

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

/**
 * Wrapper to use billingClient with kotlin coroutines instead of callbacks
 */
class SuspendBillingClient(private val billingClient: BillingClient) {

    /**
     * Returns true once setup finishes with OK. Any other response code throws instead, so false
     * is never returned.
     */
    suspend fun connectSuspend(): Boolean = suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        startConnection(cont)
    }

    private fun startConnection(cont: CancellableContinuation<Boolean>) =
        billingClient.startConnection(BillingSetupListener(cont))

    private class BillingSetupListener(private val cont: CancellableContinuation<Boolean>) : BillingClientStateListener {
        // Disconnects are not passed on to the waiting coroutine.
        override fun onBillingServiceDisconnected() = Unit

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Skips resuming after cancellation or an earlier resume, because resuming a
            // continuation a second time throws.
            if (cont.isActive) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    cont.resume(true)
                } else {
                    // The failing response code appears only in this log, not in the thrown
                    // exception.
                    Logger.error("BillingClient connection Failed : $billingResult")
                    cont.resumeWithException(SuspendBillingClientException())
                }
            }
        }
    }

    fun endConnection() =
        billingClient.endConnection()

    /**
     * Suspends until queryPurchasesAsync calls back. An OK response yields the purchase list,
     * which may be empty, and any other code throws.
     */
    suspend fun queryPurchasesSuspend(params: QueryPurchasesParams): List<Purchase> = suspendCancellableCoroutine { cont: CancellableContinuation<List<Purchase>> ->
        queryPurchases(params, cont)
    }

    private fun queryPurchases(params: QueryPurchasesParams, cont: CancellableContinuation<List<Purchase>>) =
        billingClient.queryPurchasesAsync(params) { billingResult: BillingResult, purchases: List<Purchase> ->
            onPurchasesResponse(cont, billingResult, purchases)
        }

    private fun onPurchasesResponse(
        cont: CancellableContinuation<List<Purchase>>,
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        if (cont.isActive) {
            // Logs the full result and purchase list before the response code is checked.
            Logger.tag("SuspendBillingClient").debug("PurchaseResponseListener: $billingResult - $purchases")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                cont.resume(purchases)
            } else {
                // The billing result is dropped here, so callers see only the exception type.
                cont.resumeWithException(SuspendBillingClientException())
            }
        }
    }

    /**
     * Subclasses Throwable directly and has no message, so it says nothing about which call failed
     * or why.
     */
    class SuspendBillingClientException : Throwable()
}
