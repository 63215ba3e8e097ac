/*
 * Wire payload of a kick: the kicked session ids, a reason, and an optional description defaulting
 * to null.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1kickedContent(
        @Json(name = "kickedSessionIds")
        val kickedSessionIds: List<String>,
        @Json(name = "reason")
        val reason: String,
        @Json(name = "description")
        val description: String? = null,
)
