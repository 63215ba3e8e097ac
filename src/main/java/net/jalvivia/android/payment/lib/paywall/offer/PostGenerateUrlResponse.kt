/*
 * Serializable response with one required url; decoding fails when it is absent.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import kotlinx.serialization.Serializable

@Serializable
internal data class PostGenerateUrlResponse(
    val url: String,
)
