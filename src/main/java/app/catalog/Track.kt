/*
 * Value type for one track; its preview URL and URL may be null.
 */
package app.catalog

data class Track(
        val id: String,
        val name: String,
        val previewUrl: String?,
        val uri: String,
        val url: String?,
        val album: Album,
        val artist: String)
