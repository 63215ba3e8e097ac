package distance

import android.location.Location
import java.util.Locale

/**
 * A [DistanceCalculator] that looks at [Locale] data for calculating a distance.
 *
 * [LocaleDistanceCalculator] will treat every [Locale] as Metric unless the country
 * is US, GB, LR or MM.
 */
class LocaleDistanceCalculator(private val locale: Locale) : DistanceCalculator {

    override fun isMetric(): Boolean {
        // Uppercasing with Locale.ROOT makes the check independent of the device locale; an empty
        // country counts as metric.
        return when (locale.country.uppercase(Locale.ROOT)) {
            "US",
            "GB",
            "LR",
            "MM" -> false
            else -> true
        }
    }

    /**
     * Float coordinates are widened to Double, so precision is limited to Float.
     */
    override fun distanceBetween(locationA: Coordinates, locationB: Coordinates): Int {
        val start = Location("locationA")
        val end = Location("locationB")

        start.latitude = locationA.latitude.toDouble()
        start.longitude = locationA.longitude.toDouble()

        end.latitude = locationB.latitude.toDouble()
        end.longitude = locationB.longitude.toDouble()

        // Location.distanceTo returns meters as a Float.
        val distMeters = start.distanceTo(end)

        return when (getUnit()) {
            DistanceUnit.KM -> metersToKilometers(distMeters)
            DistanceUnit.MILES -> metersToMiles(distMeters)
        }
    }

    /**
     * The unit is derived on each call, so it always agrees with isMetric.
     */
    override fun getUnit(): DistanceUnit = if (isMetric()) DistanceUnit.KM else DistanceUnit.MILES

    companion object {
        const val METERS_PER_KILOMETER = 1000
        /**
         * For example, 5000 m times this is about 3.107, rounded to 3 miles.
         */
        const val MILES_PER_METER = 0.000621371192
    }
}
