package io.hce.message.models

import wp.g_2

/**
 * The description may be absent and defaults to null, while the session ids and the reason are
 * required.
 */
data class MessageRevision1kickedContent(
        @g_2(name = "kickedSessionIds")
        val kickedSessionIds: List<String>,
        @g_2(name = "reason")
        val reason: String,
        @g_2(name = "description")
        val description: String? = null,
)
