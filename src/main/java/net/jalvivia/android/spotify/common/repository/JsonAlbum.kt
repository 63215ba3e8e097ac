package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonClass

/**
 * Album of a track: its cover images in several sizes.
 */
@JsonClass(generateAdapter = true)
data class JsonAlbum(
    val images: List<JsonTrackImage>
)
