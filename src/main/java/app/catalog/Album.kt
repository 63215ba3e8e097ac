/*
 * Holds an album's images, each giving width, height and URL.
 */
package app.catalog

data class Album(val images: List<TrackImage>)
