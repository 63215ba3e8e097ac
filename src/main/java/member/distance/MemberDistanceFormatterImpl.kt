/*
 * Measures the distance between two points, puts it into one of three bands and formats it with a
 * localized string and the calculator's unit. If either point is null, the result is null.
 * Otherwise the result is marked close unless the distance is above the upper bound.
 */
package member.distance

import android.content.res.Resources
import distance.Coordinates
import distance.DistanceCalculator
import distance.DistanceFormatter

class MemberDistanceFormatterImpl(
    private val distanceFormatter: DistanceFormatter,
    private val locationHelper: DistanceCalculator,
    private val resources: Resources
) : MemberDistanceCalculator {

    override fun calculateDistance(src: Coordinates?, dest: Coordinates?): MemberDistance? {
        if (src == null || dest == null) {
            return null
        }

        val distance = locationHelper.distanceBetween(src, dest)
        val unit = locationHelper.getUnit()
        val isClose: Boolean
        val formatString: String
        val displayedDistance: Int

        // Examples: 3 shows the less-than text with 5, 42 shows 42, and 150 shows the more-than
        // text with 100. The values 5 and 100 themselves fall in the middle band, so both are
        // shown as they are and count as close.
        if (distance < MIN_DISTANCE) {
            formatString = resources.getString(R.string.distance_less_than_5)
            displayedDistance = MIN_DISTANCE
            isClose = true
        } else if (distance in MIN_DISTANCE..MAX_DISTANCE) {
            formatString = resources.getString(R.string.distance)
            displayedDistance = distance
            isClose = true
        } else {
            isClose = false
            formatString = resources.getString(R.string.distance_more_than_100)
            displayedDistance = MAX_DISTANCE
        }

        val formattedDistance =
            formatString.format(distanceFormatter.format(displayedDistance, unit))

        return MemberDistance(
            distance = formattedDistance,
            close = isClose
        )
    }

    companion object {
        const val MIN_DISTANCE = 5
        const val MAX_DISTANCE = 100
    }
}
