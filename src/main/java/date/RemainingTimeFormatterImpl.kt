/*
 * Labels the time from now until an end date in whole days, or in hours when less than a day
 * remains.
 */
package date

import android.content.res.Resources
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime

/**
 * A formatter responsible to display the remaining time until a given date from now.
 */
class RemainingTimeFormatterImpl(
    private val resources: Resources,
    private val clock: Clock
) : RemainingTimeFormatter {

    override fun formatRemaining(endDate: OffsetDateTime): String {
        val instant = Instant.now(clock)
        val duration = Duration.between(instant, endDate)
        // Truncated, so 30 hours gives 1 day and 47 hours still gives 1.
        val days = duration.toDays().toInt()

        return when {
            days >= 1 -> resources.getQuantityString(R.plurals.Time_unit_day, days).format(days)
            else -> {
                // At least 1 is shown, so 20 minutes left, or an end date already passed, gives
                // the 1-hour label.
                val hours = maxOf(1, duration.toHours().toInt())
                resources.getQuantityString(R.plurals.Time_unit_hour, hours).format(hours)
            }
        }
    }
}
