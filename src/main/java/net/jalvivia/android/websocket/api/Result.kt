/*
 * Holds a success flag and a session id, and both are required when decoding.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
internal data class Result(val success: Boolean, val sessionId: String)
