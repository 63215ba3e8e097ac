package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonClass

/**
 * Result of a track search: one page of tracks.
 */
@JsonClass(generateAdapter = true)
data class JsonTracksSearch(
    val tracks: JsonTracks
)
