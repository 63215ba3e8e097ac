/*
 * Holds one inbox invitation: its thread and profile identifiers, display fields and status flags,
 * plus the thread's last ChatMessage.
 */
package inbox

import conversation2.ChatMessage

internal data class Invitation(
    val threadId: String,
    val aboId: String,
    val nickname: String,
    val age: Int,
    val city: String,
    val photoUrl: String?,
    val isMale: Boolean,
    val description: String?,
    val isOnline: Boolean,
    val isBelleVo: Boolean,
    val isAnonymous: Boolean,
    val isPremium: Boolean,
    val lastMessage: ChatMessage,
)
