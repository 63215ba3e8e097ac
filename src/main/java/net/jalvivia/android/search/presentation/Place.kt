package net.jalvivia.android.search.presentation

/**
 * A city found by the place search, as handed back to the screen that asked for it.
 */
data class Place(
    val id: String,
    val city: String,
    val country: String,
    val shortName: String,
    val lat: Double,
    val lng: Double
)
