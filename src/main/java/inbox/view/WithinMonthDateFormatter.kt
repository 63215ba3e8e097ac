/*
 * Supplies the text for older messages to a relative time formatter, as days ago below 30 days and
 * as months ago from 30 days on.
 */
package inbox.view

import android.content.res.Resources
import inbox.R
import java.time.Clock
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

internal class WithinMonthDateFormatter(
    clock: Clock,
    resources: Resources
) : RelativeTimeFormatter(clock, resources) {

    override fun formatOlder(messageOffsetDateTime: OffsetDateTime, nowOffsetDateTime: OffsetDateTime): String {
        // DAYS.between counts whole elapsed days and truncates, so 29 days and 23 hours gives 29.
        val days = ChronoUnit.DAYS.between(messageOffsetDateTime, nowOffsetDateTime).toInt()
        return when {
            days < DAYS_THRESHOLD -> {
                // The days value both selects the plural form and fills the format argument.
                resources.getQuantityString(R.plurals.inbox_thread_days_ago, days, days)
            }

            else -> {
                // MONTHS.between counts whole calendar months, so a 30-day gap inside a 31-day
                // month gives 0 months.
                val months = ChronoUnit.MONTHS.between(messageOffsetDateTime, nowOffsetDateTime).toInt()
                resources.getQuantityString(R.plurals.inbox_thread_months_ago, months, months)
            }
        }
    }

    companion object {
        private const val DAYS_THRESHOLD = 30
    }
}
