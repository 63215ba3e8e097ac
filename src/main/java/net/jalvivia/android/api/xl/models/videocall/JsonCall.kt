package net.jalvivia.android.api.xl.models.videocall

import com.squareup.moshi.JsonClass

/**
 * When "audio_only" is absent, it defaults to false.
 */
@JsonClass(generateAdapter = true)
internal data class JsonCall(
    val id: String,
    val room_id: String,
    val token: String,
    val api_key: String,
    val audio_only: Boolean = false,
)
