package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

/**
 * Sent on every socket open: the app's client id and the session token.
 */
@Serializable
data class LoginRequest(
    val clientId: String,
    val token: String,
    val notificationType: String = "login"
)
