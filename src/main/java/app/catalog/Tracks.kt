/*
 * Wraps a list of tracks so it can be passed as one value.
 */
package app.catalog

data class Tracks(val items: List<Track>)
