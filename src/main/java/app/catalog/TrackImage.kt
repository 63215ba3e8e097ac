/*
 * Width, height and URL of one image, as listed by Album.
 */
package app.catalog

data class TrackImage(
        val width: Int,
        val height: Int,
        val url: String)
