/*
 * Serializable restore request: subscription purchase tokens plus an optional package name.
 */
package net.jalvivia.android.payment.lib.restore

import kotlinx.serialization.Serializable

@Serializable
data class PostRestoreBody(
    val subscriptionPurchaseTokens: List<String>,
    val packageName: String?
)
