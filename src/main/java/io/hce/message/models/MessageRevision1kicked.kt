package io.hce.message.models

import java.math.BigDecimal
import com.squareup.moshi.Json

/**
 * Wire model of a kicked message; the names given to Json are the wire keys, so renaming a property
 * in Kotlin does not change what is read or written.
 */
data class MessageRevision1kicked(
        @Json(name = "revision")
        val revision: Revision,
        @Json(name = "timestamp")
        val timestamp: BigDecimal,
        @Json(name = "type")
        val type: Type,
        @Json(name = "content")
        val content: MessageRevision1kickedContent,
) {
    enum class Revision(val value: String) {
        @Json(name = "1")
        _1("1");
    }

    enum class Type(val value: String) {
        @Json(name = "kicked")
        kicked("kicked");
    }
}
