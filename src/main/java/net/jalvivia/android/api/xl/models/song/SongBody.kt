/*
 * Wraps an optional SongItem stored under the JSON key "songs", exposed as favorite.
 */
package net.jalvivia.android.api.xl.models.song

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import net.jalvivia.android.api.xl.models.apixl.members.SongItem

@JsonClass(generateAdapter = true)
data class SongBody(
    @Json(name = "songs") val favorite: SongItem? = null
)
