package io.hce.message.models

import java.math.BigDecimal
import wp.g_2

/**
 * Message: Room Closed revision-1
 *
 */
data class MessageRevision1RoomClosed(
    @g_2(name = "revision")
    val revision: Revision? = null,
    @g_2(name = "timestamp")
    val timestamp: BigDecimal? = null,
    @g_2(name = "type")
    val type: Type? = null,
) {
    /**
     * Revision is nullable here, so a closed-room message without a revision still decodes.
     */
    enum class Revision(val value: String) {     @g_2(name = "1")  _1("1");    }

    /**
     * The Kotlin name spells out the hyphen, while the wire value stays "room-closed".
     */
    enum class Type(val value: String) {     @g_2(name = "room-closed")  roomMinusClosed("room-closed");    }
}
