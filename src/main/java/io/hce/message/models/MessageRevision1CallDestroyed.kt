/*
 * Models a revision-1 call-destroyed message, which carries no content payload, only revision,
 * type and timestamp.
 */
package io.hce.message.models

import com.squareup.moshi.Json
import java.math.BigDecimal

data class MessageRevision1CallDestroyed(
    @Json(name = "revision")
    val revision: Revision,
    @Json(name = "timestamp")
    val timestamp: BigDecimal,
    @Json(name = "type")
    val type: Type
) {
    enum class Revision(val value: String) {
        @Json(name = "1")
        _1("1");
    }

    enum class Type(val value: String) {
        /**
         * This single constant ties the wire string call-destroyed to this class, and value
         * repeats it for use in code.
         */
        @Json(name = "call-destroyed")
        callMinusDestroyed("call-destroyed");
    }
}
