/*
 * Holds one room identifier, serialized by default under the key room_id.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
internal data class RoomDetails(
    val room_id: String,
)
