/*
 * Models the room-closed message, whose fields are all nullable and default to null, so any of
 * them may be omitted.
 */
package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

/**
 * Message: Room Closed revision-1
 *
 */
data class MessageRevision1RoomClosed(
    @Json(name = "revision")
    val revision: Revision? = null,
    @Json(name = "timestamp")
    val timestamp: BigDecimal? = null,
    @Json(name = "type")
    val type: Type? = null,
) {
    enum class Revision(val value: String) {     @Json(name = "1")  _1("1");    }

    enum class Type(val value: String) {     @Json(name = "room-closed")  roomMinusClosed("room-closed");    }
}
