/*
 * Serializable payload holding a raw status string. ModerationStatus pairs four constants with
 * their string values.
 */
package net.jalvivia.android.websocket.api

import kotlinx.serialization.Serializable

@Serializable
data class ElneTorDetails(
    val status: String
) {
    enum class ModerationStatus(val value: String) {
        IN_MODERATION("in_moderation"),
        IN_PROCESS("in_process"),
        VALIDATED("validated"),
        REJECTED("rejected")
    }
}
