/*
 * Holds one page of tracks and a next string, both nullable.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonTracks(
    val items: List<JsonTrack>?,
    val next: String?
)
