/*
 * Formats an integer distance by filling the unit's string resource template through
 * String.format, choosing the kilometer or mile template by unit.
 */
package distance

import android.content.res.Resources

class ResourceDistanceFormatter(private val resources: Resources) : DistanceFormatter {
    override fun format(distance: Int, unit: DistanceUnit): String = when (unit) {
        DistanceUnit.KM -> resources.getString(R.string.distance_km).format(distance)
        DistanceUnit.MILES -> resources.getString(R.string.distance_miles).format(distance)
    }
}
