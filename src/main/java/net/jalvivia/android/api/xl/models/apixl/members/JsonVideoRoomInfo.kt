/*
 * Holds a nullable pseudo string from JSON key "pseudo", with no default.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonVideoRoomInfo(
    @param:Json(name = "pseudo") val pseudo: String?
)
