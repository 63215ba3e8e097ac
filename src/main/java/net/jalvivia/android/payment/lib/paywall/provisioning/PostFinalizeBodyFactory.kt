/*
 * Turns each billing purchase outcome into a finalize request body. Only success carries the
 * purchase token. Cancellation and a missing product both report "aborted", and a purchase error
 * reports "refused".
 */
package net.jalvivia.android.payment.lib.paywall.provisioning

import app.billing.PurchaseResult

fun toPostFinalizeBody(result: PurchaseResult, contextId: String): PostFinalizeBody = when (result) {
    is PurchaseResult.PurchaseSuccess -> PostFinalizeBody(contextId = contextId, purchaseToken = result.token, reason = null)
    is PurchaseResult.PurchaseCanceled -> PostFinalizeBody(contextId = contextId, purchaseToken = null, reason = "aborted")
    is PurchaseResult.PurchaseError -> PostFinalizeBody(contextId = contextId, purchaseToken = null, reason = "refused")
    is PurchaseResult.ProductNotFoundError -> PostFinalizeBody(contextId = contextId, purchaseToken = null, reason = "aborted")
}
