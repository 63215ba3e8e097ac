/*
 * Wraps Google Play Billing calls for the alternative-billing-only flow as suspend functions, plus
 * a callback-based dialog launcher. The two suspend queries go through execute, which first
 * connects the client when it is not ready and then runs the call inside retry. checkResult turns
 * any non-OK BillingResult into a BillingException. A transient code makes retry rerun the call
 * after a growing delay, and other codes reach the caller, which maps some of them to a fallback
 * value. The dialog launcher does not suspend: it connects through a listener itself and reports a
 * Variant through onResult.
 */
package app.variants

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.createAlternativeBillingOnlyReportingDetails
import com.android.billingclient.api.isAlternativeBillingOnlyAvailable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import net.jalvivia.android.sdk.billing.google.play.BillingException

/**
 * Returns true on OK and also on FEATURE_NOT_SUPPORTED, and false on BILLING_UNAVAILABLE; any
 * other code is rethrown, including a transient code that is still failing after retry gives up.
 */
suspend fun BillingClient.isAlternativeBillingOnlyAvailable(): Boolean =
    try {
        execute(
            BillingClient::isAlternativeBillingOnlyAvailable,
            { this },
            { true },
        )
    } catch (e: BillingException) {
        if (e.code == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            true
        } else if (e.code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            false
        } else throw e
    }

/**
 * Yields the external transaction token, or null when the details carry none. Every failure is
 * logged; FEATURE_NOT_SUPPORTED and ERROR then become null, and other codes propagate.
 */
suspend fun BillingClient.createAlternativeBillingOnlyReportingDetails(): String? =
    try {
        execute(
            BillingClient::createAlternativeBillingOnlyReportingDetails,
            { billingResult },
            { alternativeBillingOnlyReportingDetails?.externalTransactionToken },
        )
    } catch (e: BillingException) {
        Logger.logException(e)
        when (e.code) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> null
            BillingClient.BillingResponseCode.ERROR -> null
            else -> throw e
        }
    }

// Connects first if needed, then runs the operation and fails with BillingException on a non-OK result.
private suspend fun <T, R> BillingClient.execute(
    operation: suspend BillingClient.() -> T,
    billingResult: T.() -> BillingResult,
    parse: T.() -> R,
): R {
    // Connection also goes through retry, so a disconnect or unavailable service during setup is
    // retried on the same schedule as the call.
    if (!isReady) {
        retry(operation = BillingClient::startConnection)
    }
    // The whole block sits inside retry, so a transient code raised by checkResult reruns the
    // operation itself.
    return retry {
        val result = operation()
        checkResult(billingResult(result))
        parse(result)
    }
}

// Retries transient billing errors, multiplying the delay by retryFactor after each attempt.
suspend fun <T> BillingClient.retry(
    delay: Long = 2000L,
    maxTries: Int = 3,
    retryFactor: Int = 2,
    operation: suspend BillingClient.() -> T,
): T {
    try {
        return operation()
    } catch (e: BillingException) {
        // Only these three codes count as transient; any other code, and any exception that is not
        // a BillingException, leaves at once.
        when (e.code) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            -> if (maxTries <= 0) throw e
            else -> throw e
        }
        delay(delay)
    }
    // With the defaults, a call that keeps failing runs four times, waiting 2000, 4000 and 8000 ms
    // between tries; the fourth failure arrives with maxTries 0 and is thrown.
    return retry(delay * retryFactor, maxTries - 1, retryFactor, operation)
}

fun BillingClient.showAlternativeBillingOnlyDialog(
    activity: Activity,
    onResult: (Variant) -> Unit,
) {
    // Maps a non-OK result to a Variant: USER_CANCELED and unlisted codes give FirstVariant, while
    // ERROR, FEATURE_NOT_SUPPORTED and BILLING_UNAVAILABLE give SecondVariant; every case except
    // USER_CANCELED logs the debug message.
    val mapper =
        { result: BillingResult ->
        when (result.responseCode) {
            BillingClient.BillingResponseCode.ERROR -> {
                Logger.logMessage(result.debugMessage)
                Variant.SecondVariant
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> Variant.FirstVariant

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                Logger.logMessage(result.debugMessage)
                Variant.SecondVariant
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Logger.logMessage(result.debugMessage)
                Variant.SecondVariant
            }

            else -> {
                Logger.logMessage(result.debugMessage)
                Variant.FirstVariant
            }
        }
    }
    val handleResult = { result: BillingResult ->
        onResult(
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                Variant.SecondVariant
            } else {
                mapper(result)
            },
        )
    }

    // When the launch call's own result is not OK, onResult gets the mapped variant right away.
    val showDialog = {
        val result = showAlternativeBillingOnlyInformationDialog(activity) {
            handleResult(it)
        }
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            onResult(mapper(result))
        }
    }

    // Uses the listener form of startConnection, so setup is tried once without retry; a failed
    // setup is mapped like a dialog result, and a disconnect never invokes onResult.
    if (!isReady) {
        startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        showDialog()
                    } else onResult(mapper(result))
                }

                override fun onBillingServiceDisconnected() {
                }
            },
        )
    } else showDialog()
}

/**
 * Bridges the listener form of startConnection into a suspend call: a successful setup resumes, a
 * failed setup throws its code, and a disconnect throws SERVICE_DISCONNECTED, which retry treats
 * as transient.
 */
suspend fun BillingClient.startConnection(): Unit =
    suspendCancellableCoroutine { continuation ->
        startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) = synchronized(continuation) {
                    // The isActive check keeps a later callback, such as a disconnect after setup
                    // or after cancellation, from resuming the continuation a second time (both
                    // callbacks check and resume under one lock: they may come on two threads).
                    if (continuation.isActive) {
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                            continuation.resume(Unit)
                        } else {
                            continuation.resumeWithException(
                                BillingException(
                                    code = result.responseCode,
                                    message = result.debugMessage,
                                ),
                            )
                        }
                    }
                }

                override fun onBillingServiceDisconnected() = synchronized(continuation) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(
                            BillingException(
                                code = BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                                message = "Service disconnected",
                            ),
                        )
                    }
                }
            },
        )
    }

fun checkResult(billingResult: BillingResult) {
    // 0 is BillingResponseCode.OK, so every other code throws, including USER_CANCELED.
    if (billingResult.responseCode != 0) {
        throw BillingException(code = billingResult.responseCode, message = billingResult.debugMessage)
    }
}
