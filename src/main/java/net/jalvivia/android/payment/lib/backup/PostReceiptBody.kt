/*
 * Serializable request body holding purchase identifiers and a display locale for receipt posting.
 */
package net.jalvivia.android.payment.lib.backup

import kotlinx.serialization.Serializable

@Serializable
data class PostReceiptBody(
    val pspSku: String,
    val pspOrderId: String,
    val pspPurchaseToken: String,
    val displayLocale: String,
)
