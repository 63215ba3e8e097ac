/*
 * Serializable request body with three required strings, plus an optional tracking map and
 * customer context that default to null.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import kotlinx.serialization.Serializable

@Serializable
internal data class PostGenerateUrlBody(
    val platform: String,
    val displayLocale: String,
    val rateCardCategory: String,
    val tracking: Map<String, String>? = null,
    val customerContext: JsonCustomerContext? = null,
)
