package net.jalvivia.android.websocket.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Event received when a video call is initiated by someone
 * @param sender_id the person's ID calling
 * @param room_id the room ID to receive the connection
 * @param sender_photo_url the person's photo URL calling
 * @param sender_nickname the person's nickname calling
 * @param kvk the person's kvk
 * @param audio_only a boolean that indicates if it is an audio only call or audio/Video
 */
@Serializable
data class VideoCallInvitationDetails(
    @SerialName("sender_id")
    val sender_id: String,
    @SerialName("room_id")
    val room_id: String,
    @SerialName("sender_photo_url")
    val sender_photo_url: String? = null,
    @SerialName("sender_nickname")
    val sender_nickname: String,
    @SerialName("kvk")
    val kvk: String? = null,
    @SerialName("audio_only")
    val audio_only: Boolean
)
