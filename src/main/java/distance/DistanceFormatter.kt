package distance

/**
 * Implementations choose the resource per unit; [distance] is not converted here.
 */
interface DistanceFormatter {
    /**
     * Formats [distance], already expressed in [unit], with the string resource of [unit].
     */
    fun format(distance: Int, unit: DistanceUnit): String
}
