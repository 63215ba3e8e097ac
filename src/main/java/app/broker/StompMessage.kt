package app.broker

import java.util.regex.Pattern

data class StompMessage(
    val command: String,
    val headers: Map<String, String>? = null,
    val payload: String? = null
) {
    /**
     * STOMP frames end with a NUL character.
     */
    companion object {
        const val NULL_TERMINATOR: String = "\u0000"

        // Matches a "key:value" header line.
        val HEADER_PATTERN: Pattern = Pattern.compile("([^:\\s]+)\\s*:\\s*([^:\\s]+)")

        // A frame with no command, which no handler takes.
        fun empty() = StompMessage("")
    }
}
