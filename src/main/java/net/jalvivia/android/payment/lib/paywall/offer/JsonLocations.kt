/*
 * Serializable group of three optional JsonLocation values, each null when its key is absent.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import kotlinx.serialization.Serializable

@Serializable
internal data class JsonLocations(
    val registration: JsonLocation? = null,
    val lastLogin: JsonLocation? = null,
    val purchase: JsonLocation? = null,
)
