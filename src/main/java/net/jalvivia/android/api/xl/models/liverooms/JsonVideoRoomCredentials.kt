/*
 * Three required, non-null strings read from snake_case JSON keys through @Json, converted by a
 * generated adapter.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVideoRoomCredentials(
    @Json(name = "provider_user_token") val providerUserToken: String,
    @Json(name = "provider_room_id") val providerRoomId: String,
    @Json(name = "public_room_title") val publicRoomTitle: String
)
