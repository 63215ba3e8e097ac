package net.jalvivia.android.api.xl.models.videocall

import callstatus.CallStatus
import com.squareup.moshi.JsonClass

/**
 * "status" must map to a CallStatus value; "audio_only" defaults to false when absent.
 */
@JsonClass(generateAdapter = true)
internal data class JsonCallInfos(
    val id: String,
    val room_id: String,
    val sender: Int,
    val receiver: Int,
    val duration: Int,
    val status: CallStatus,
    val audio_only: Boolean = false,
)
