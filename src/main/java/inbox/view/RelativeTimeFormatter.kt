/*
 * Builds a relative age label for a message by comparing it with the current time read from the
 * injected clock. It steps from seconds to minutes to hours and hands anything a day or older to
 * the subclass's formatOlder. Each unit is measured on its own with ChronoUnit.between, which
 * counts only whole units.
 */
package inbox.view

import android.content.res.Resources
import inboxtime.R
import java.time.Clock
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

abstract class RelativeTimeFormatter(
    private val clock: Clock,
    val resources: Resources
) : DateFormatter {
    companion object {
        private const val SECONDS_PER_MINUTE = 60
        private const val MINUTES_PER_HOUR = 60
        private const val HOURS_PER_DAY = 24
    }

    override fun formatDate(messageOffsetDateTime: OffsetDateTime): String {
        val currentOffsetDateTime = OffsetDateTime.now(clock)
        val secondsDiff = ChronoUnit.SECONDS.between(messageOffsetDateTime, currentOffsetDateTime)
        return when {
            // Messages under a minute old read as just now, and so does any timestamp after now,
            // since the difference is then negative.
            secondsDiff < SECONDS_PER_MINUTE -> resources.getString(R.string.inbox_thread_just_now)
            else -> {
                val minuesDiff = ChronoUnit.MINUTES.between(messageOffsetDateTime, currentOffsetDateTime).toInt()
                when {
                    // A gap of 59 minutes 59 seconds gives 59, while 90 minutes fails this test
                    // and becomes 1 hour; the count also picks the plural form.
                    minuesDiff < MINUTES_PER_HOUR ->
                        resources.getQuantityString(R.plurals.inbox_thread_min_ago, minuesDiff, minuesDiff)
                    else -> {
                        val hoursDiff = ChronoUnit.HOURS.between(messageOffsetDateTime, currentOffsetDateTime).toInt()
                        when {
                            hoursDiff < HOURS_PER_DAY ->
                                resources.getQuantityString(R.plurals.inbox_thread_hours_ago, hoursDiff, hoursDiff)
                            else -> formatOlder(messageOffsetDateTime, currentOffsetDateTime)
                        }
                    }
                }
            }
        }
    }

    abstract fun formatOlder(messageOffsetDateTime: OffsetDateTime, nowOffsetDateTime: OffsetDateTime): String
}
