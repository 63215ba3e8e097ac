package inbox.view

import android.content.res.Resources
import inbox.R
import java.time.Clock
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

internal class WithinWeekDateFormatter(
    clock: Clock,
    resources: Resources
) : RelativeTimeFormatter(clock, resources) {

    override fun formatOlder(messageOffsetDateTime: OffsetDateTime, nowOffsetDateTime: OffsetDateTime): String {
        // Whole elapsed days are truncated, so 6 days and 23 hours still counts as 6 and shows as
        // days ago.
        val days = ChronoUnit.DAYS.between(messageOffsetDateTime, nowOffsetDateTime).toInt()

        return when {
            days < DAYS_THRESHOLD -> {
                resources.getQuantityString(R.plurals.inbox_thread_days_ago, days, days)
            }

            // This branch is reached only at 7 or more days, and WEEKS.between truncates, so 7 to
            // 13 days give 1 week and land here, while 14 days give 2.
            ChronoUnit.WEEKS.between(messageOffsetDateTime, nowOffsetDateTime).toInt() < WEEKS_THRESHOLD -> {
                resources.getString(R.string.inbox_thread_week_ago_one)
            }

            else -> {
                // The date is printed in the message's own offset as day/month/year, and a new
                // formatter is built on each call.
                messageOffsetDateTime.format(
                    DateTimeFormatter.ofPattern(
                        "dd/MM/yyyy"
                    )
                )
            }
        }
    }

    companion object {
        private const val DAYS_THRESHOLD = 7
        private const val WEEKS_THRESHOLD = 2
    }
}
