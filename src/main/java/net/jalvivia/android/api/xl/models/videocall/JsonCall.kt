/*
 * Holds a call's id, room, token and API key from JSON; audio_only defaults to false when absent.
 */
package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonCall(
    val id: String,
    @Json(name = "room_id") val roomId: String,
    val token: String,
    @Json(name = "api_key") val apiKey: String,
    @Json(name = "audio_only") val audioOnly: Boolean = false,
)
