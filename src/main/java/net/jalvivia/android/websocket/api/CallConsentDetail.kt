/*
 * Serializable payload pairing a sender's integer id with a consent-status string.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
data class CallConsentDetail(
    val sender_id: Int,
    val sender_consent_status: String
)
