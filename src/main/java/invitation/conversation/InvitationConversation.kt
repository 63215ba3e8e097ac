/*
 * Holds one conversation's read and write rights, nickname and messages, keyed by aboId.
 */
package invitation.conversation

import conversation2.Message2

data class InvitationConversation(
    val aboId: String,
    val canWrite: Boolean,
    val canRead: Boolean,
    val nickname: String = "",
    val messages: List<Message2> = listOf()
)
