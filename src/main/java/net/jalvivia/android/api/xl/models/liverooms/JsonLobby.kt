/*
 * Holds two required integer lobby settings, serialized through a Moshi-generated adapter.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonLobby(
    val lobby_screen_waiting_time: Int,
    val max_attendees: Int,
)
