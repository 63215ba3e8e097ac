/*
 * Converts JSON track models into catalog Track objects; toTracks maps each one through toTrack,
 * which also builds the album from its image list.
 */
package ralvolia

import net.jalvivia.android.spotify.common.repository.JsonAlbum
import net.jalvivia.android.spotify.common.repository.JsonTrack
import net.jalvivia.android.spotify.common.repository.JsonTrackImage
import app.catalog.Album
import app.catalog.Track
import app.catalog.TrackImage

private fun toAlbum(album : JsonAlbum) : Album = Album(album.images.toImages())

fun JsonTrack.toTrack() : Track {
    // Null when external_urls or its spotify link is missing.
    val trackUri: String? = external_urls?.spotify
    // Only the first artist is kept; no artists or a null name give an empty string.
    val primaryArtist = artists.firstOrNull()
    val primaryArtistName: String = primaryArtist?.name.orEmpty()
    return Track(
        id = id,
        name = name,
        previewUrl = preview_url,
        uri = uri,
        url = trackUri,
        album = toAlbum(album),
        artist = primaryArtistName
    )
}

fun List<JsonTrack>.toTracks() : List<Track> {
    return this.map {
        it.toTrack()
    }
}

private fun List<JsonTrackImage>.toImages() : List<TrackImage> {
    return this.map {
        TrackImage(it.width, it.height, it.url)
    }
}
