/*
 * Models a revision-1 call-changed message: a timestamp plus a room-bearing content payload, with
 * revision and type each limited to one enum constant.
 */
package io.hce.message.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class MessageRevision1CallChanged(
    @Json(name = "revision")
    val revision: Revision,
    @Json(name = "timestamp")
    val timestamp: BigDecimal,
    @Json(name = "type")
    val type: Type,
    @Json(name = "content")
    val content: MessageRevision1CallChangedContent
) {
    enum class Revision(val value: String) {
        /**
         * The Json name maps the wire string "1" to this constant; no other revision string has a
         * matching constant.
         */
        @Json(name = "1")
        _1("1");
    }

    enum class Type(val value: String) {
        @Json(name = "call-changed")
        callMinusChanged("call-changed");
    }
}
