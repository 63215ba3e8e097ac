/*
 * Holds a song's id and type, with type defaulting to "spotify" when omitted.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SongItem @JvmOverloads constructor(
    val id: String? = null,
    val type: String? = "spotify"
)
