package io.hce.message.models

import java.math.BigDecimal
import wp.g_2

/**
 * All fields are required, including the call and the user session list; timestamps are BigDecimal
 * to keep numeric precision.
 */
data class MessageRevision1Room(
    @g_2(name = "id")
    val id: String,
    @g_2(name = "classification")
    val classification: String,
    @g_2(name = "channelStructureType")
    val channelStructureType: String,
    @g_2(name = "type")
    val type: String,
    @g_2(name = "createdAt")
    val createdAt: BigDecimal,
    @g_2(name = "updatedAt")
    val updatedAt: BigDecimal,
    @g_2(name = "userSessions")
    val userSessions: List<MessageRevision1UserSession>,
    @g_2(name = "call")
    val call: MessageRevision1Call,
)
