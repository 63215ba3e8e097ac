/*
 * Describes a call between sender and receiver ids, with its duration and CallStatus; audio_only
 * is false when missing from the JSON.
 */
package net.jalvivia.android.api.xl.models.videocall

import callstatus.CallStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCallInfos(
    val id: String,
    @Json(name = "room_id") val roomId: String,
    val sender: Int,
    val receiver: Int,
    val duration: Int,
    val status: CallStatus,
    @Json(name = "audio_only") val audioOnly: Boolean = false,
)
