/*
 * Carries three required strings for a video room, plus a room type and a configuration that
 * default to null when the JSON leaves them out.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVideoRoomConfiguration(

  @Json(name = "provider_user_token")
  val providerUserToken: String,

  @Json(name = "provider_room_id")
  val providerRoomId: String,

  @Json(name = "public_room_title")
  val publicRoomTitle: String,

  @Json(name = "room_type")
  val roomType: String? = null,

  val configuration: RoomConfiguration? = null,

)
