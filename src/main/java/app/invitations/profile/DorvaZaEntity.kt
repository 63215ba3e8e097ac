package app.invitations.profile

import conversation2.Message2

/**
 * Profile invitation entity
 */
data class DorvaZaEntity(
    val aboId: String,
    val threadId: String,
    val nickname: String,
    val isMale: Boolean,
    val lastMessage: Message2
)
