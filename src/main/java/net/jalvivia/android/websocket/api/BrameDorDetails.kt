/*
 * Holds a single status string as a serializable data class.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
data class BrameDorDetails(val status: String)
