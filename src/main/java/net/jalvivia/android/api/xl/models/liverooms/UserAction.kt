/*
 * Names a room by its id, read from the room_id key, together with an action string and the
 * element it concerns.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAction(
    @Json(name = "room_id") val roomId: String,
    val action: String,
    val element: UserActionEvent
)
