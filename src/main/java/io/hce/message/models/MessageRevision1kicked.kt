package io.hce.message.models

import java.math.BigDecimal
import wp.g_2

/**
 * Wire model of a kicked message; the names given to g_2 are the wire keys, so renaming a property
 * in Kotlin does not change what is read or written.
 */
data class MessageRevision1kicked(
        @g_2(name = "revision")
        val revision: Revision,
        @g_2(name = "timestamp")
        val timestamp: BigDecimal,
        @g_2(name = "type")
        val type: Type,
        @g_2(name = "content")
        val content: MessageRevision1kickedContent,
) {
    enum class Revision(val value: String) {
        @g_2(name = "1")
        _1("1");
    }

    enum class Type(val value: String) {
        @g_2(name = "kicked")
        kicked("kicked");
    }
}
