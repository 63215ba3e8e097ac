package distance

/**
 * Interface that allows devs to measure a distance between two [Coordinates].
 */
interface DistanceCalculator {
    /**
     * @return True if distances are measured in metric units.
     */
    fun isMetric(): Boolean

    /**
     * Returns the distance between the two [Coordinates], expressed in the unit of [getUnit].
     */
    fun distanceBetween(start: Coordinates, end: Coordinates): Int

    /**
     * The unit of this platform.
     */
    fun getUnit(): DistanceUnit
}
