package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonClass

/**
 * One artist of a track.
 */
@JsonClass(generateAdapter = true)
data class JsonArtist(
    val name: String
)
