/*
 * Converts a meter distance to whole kilometers or miles, rounded to nearest; 1500 m gives 2 km.
 */
package distance

import kotlin.math.roundToInt

fun metersToKilometers(meters: Float): Int {
    return (meters / LocaleDistanceCalculator.METERS_PER_KILOMETER).roundToInt()
}

fun metersToMiles(meters: Float): Int {
    return (meters * LocaleDistanceCalculator.MILES_PER_METER).roundToInt()
}
