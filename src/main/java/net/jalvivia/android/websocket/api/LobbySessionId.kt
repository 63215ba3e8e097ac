package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

/**
 * The websocket session that a lobby double connection names.
 */
@Serializable
data class LobbySessionId(val id: String)
