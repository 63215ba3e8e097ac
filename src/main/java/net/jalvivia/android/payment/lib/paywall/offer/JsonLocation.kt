package net.jalvivia.android.payment.lib.paywall.offer

import kotlinx.serialization.Serializable

@Serializable
internal data class JsonLocation(
    val latitude: Double,
    val longitude: Double,
)
