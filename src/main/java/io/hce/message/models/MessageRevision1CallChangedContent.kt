/*
 * Carries the payload of a call-changed message: the room, plus an answerer user session that may
 * be null.
 */
package io.hce.message.models

import com.squareup.moshi.Json

data class MessageRevision1CallChangedContent(
    @Json(name = "room")
    val room: MessageRevision1Room,
    @Json(name = "answererUserSession")
    val answererUserSession: MessageRevision1UserSession? = null
)
