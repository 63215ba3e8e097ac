/*
 * Picks a gendered label for a user's last connection: an online label, or a bucket chosen by the
 * whole days between now and that connection.
 */
package date

import android.content.res.Resources
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue

class LastConnectionFormatterImpl(
    private val resources: Resources,
    private val clock: Clock
) : LastConnectionFormatter {

    /**
     * Numbers inserted into the chosen string for the first three day buckets.
     */
    companion object {
        const val hoursInDay = 24
        const val hoursInTwoDays = 48
        const val daysAgo = 3
    }

    override fun format(lastConnectionDate: OffsetDateTime, isMale: Boolean, isOnline: Boolean): String {
        return when {
            isOnline -> resources.getString(if (isMale) R.string.last_connection_online_man else R.string.last_connection_online_woman)
            else -> {
                val todayInstant = Instant.now(clock)
                val lastConnectionInstant = lastConnectionDate.atZoneSameInstant(clock.zone).toInstant()
                // Whole 24-hour periods, truncated and made absolute, so a date 36 hours ago and
                // one 36 hours ahead both give 1.
                val diffDays = ChronoUnit.DAYS.between(todayInstant, lastConnectionInstant).absoluteValue

                // Day 0 shows 24 hours, day 1 shows 48 hours, day 2 shows 3 days, 3 to 7 get the
                // week label and 8 to 30 the month label, while 31 or more gives an empty string.
                when (diffDays) {
                    0L -> if (isMale) resources.getString(R.string.last_connection_hours_man, hoursInDay) else resources.getString(R.string.last_connection_hours_woman, hoursInDay)
                    1L -> if (isMale) resources.getString(R.string.last_connection_hours_man, hoursInTwoDays) else resources.getString(R.string.last_connection_hours_woman, hoursInTwoDays)
                    2L -> if (isMale) resources.getString(R.string.last_connection_days_man, daysAgo) else resources.getString(R.string.last_connection_days_woman, daysAgo)
                    in 3L until 8L -> if (isMale) resources.getString(R.string.last_connection_week_man) else resources.getString(R.string.last_connection_week_woman)
                    in 8L until 31L -> if (isMale) resources.getString(R.string.last_connection_month_man) else resources.getString(R.string.last_connection_month_woman)
                    else -> ""
                }
            }
        }
    }
}
