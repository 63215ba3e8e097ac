package viewdata

import app.catalog.Track

/**
 * A Spotify track as the song screens show it; coverUrl is null when the album has no artwork.
 */
data class TrackViewData(
    val id: String?,
    val name: String?,
    val previewUrl: String?,
    val uri: String?,
    val url: String?,
    val artist: String?,
    val coverUrl: String?
) {
    fun hasCover(): Boolean = coverUrl != null

    companion object {
        @JvmStatic
        fun withArtwork(track: Track, coverUrl: String): TrackViewData =
            TrackViewData(track.id, track.name, track.previewUrl, track.uri, track.url, track.artist, coverUrl)

        @JvmStatic
        fun withoutArtwork(track: Track): TrackViewData =
            TrackViewData(track.id, track.name, track.previewUrl, track.uri, track.url, track.artist, null)
    }
}
