/*
 * Serializable socket message carrying a CallConsentDetail, tagged in serialized form as
 * videochat_consent_update.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import socket.DoneMarker

@Serializable
@SerialName("videochat_consent_update")
data class CallConsent(
    override val details: CallConsentDetail
) : DoneMarker<CallConsentDetail>
