/*
 * Models one live room read from JSON; property names match the snake_case keys, and every field
 * is required.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLiveRoom(
    val id: String,
    val title: String,
    val description: String,
    val image: String,
    val active_participant_count: Int,
    val participants_preview: List<JsonParticipantPreview>,
    val status: String,
)
