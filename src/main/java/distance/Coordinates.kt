package distance

/**
 * A location to be used to calculate the distance between two [Coordinates].
 */
data class Coordinates(
    val latitude: Float,
    val longitude: Float
) {
    /**
     * The label reads "Location" although the class is Coordinates.
     */
    override fun toString(): String = "Location(latitude=$latitude, longitude=$longitude)"
}
