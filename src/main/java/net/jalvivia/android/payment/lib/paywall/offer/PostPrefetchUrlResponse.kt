/*
 * One entry of the batch prefetch response, pairing a rate card category with its URL, decoded
 * with kotlinx.serialization.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import kotlinx.serialization.Serializable

@Serializable
internal data class PostPrefetchUrlResponse(
    val rateCardCategory: String,
    val url: String
)
