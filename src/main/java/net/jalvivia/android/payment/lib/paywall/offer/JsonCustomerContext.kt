package net.jalvivia.android.payment.lib.paywall.offer

import kotlinx.serialization.Serializable

/**
 * The customer context sent with a paywall URL request; uuid carries the client id.
 */
@Serializable
internal data class JsonCustomerContext(
    val uuid: String? = null,
    val locations: JsonLocations? = null,
    val abTestGroupIds: List<String>? = null,
)
