/*
 * Holds missed-call data decoded from the JSON keys audio_only and room_id, and exposes it through
 * plain getters.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding needs both keys.
 */
@Serializable
data class MissedCallDetails(

    @SerialName("audio_only") private val audio_only: Boolean,
    @SerialName("room_id") private val room_id: String
) {

    fun isAudioOnly() = audio_only

    fun getRoomId() = room_id
}
