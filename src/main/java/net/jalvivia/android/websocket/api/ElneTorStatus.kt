/*
 * Serializable socket message wrapping ElneTorDetails, tagged in serialized form as audioStatus.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import socket.DoneMarker

@Serializable
@SerialName("audioStatus")
data class ElneTorStatus(
    override val details: ElneTorDetails
) : DoneMarker<ElneTorDetails>
