/*
 * Serializable moderation result for one picture; an absent reason decodes as null.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
public data class ModerationDetails(
    val status: String,
    val pictureId: String,
    val pictureType: String?,
    val reason: String? = null,
)
