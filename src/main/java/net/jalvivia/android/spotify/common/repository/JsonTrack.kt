/*
 * Holds one track parsed from JSON. Property names keep the JSON's snake_case keys, and the
 * nullable ones may be null.
 */
package net.jalvivia.android.spotify.common.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonTrack(
        val id: String,
        val name: String,
        val preview_url: String?,
        val uri: String,
        val album: JsonAlbum,
        val artists: List<JsonArtist>,
        val external_urls: JsonExternalUrls?,
)
