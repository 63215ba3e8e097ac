/*
 * Renders a Duration as localized plural hour and minute phrases taken from Android resources,
 * joined by a space.
 */
package inbox.view

import android.content.res.Resources
import inbox.R
import java.time.Duration

internal class DurationFormatterImpl(
    val resources: Resources
) : DurationFormatter {

    override fun formatDuration(duration: Duration): String {
        // Anything shorter than a minute is shown as one minute
        if (duration.seconds < SECONDS_PER_MINUTE) {
            // Negative durations also take this branch, because their seconds are below 60.
            return resources.getQuantityString(R.plurals.inbox_thread_duration_minutes, 1).format(1)
        }

        val hours = duration.toHours()
        // These are the minutes left after whole hours are removed, so 125 minutes gives 2 hours
        // and 5 minutes, and leftover seconds are dropped.
        val minutes = duration.minusHours(hours).toMinutes()

        var formattedWaitTime = ""
        if (hours > 0) {
            formattedWaitTime += resources.getQuantityString(R.plurals.inbox_thread_duration_hours, hours.toInt())
                .format(hours) + SPACE
        }

        // An exact number of hours, such as 120 minutes, leaves minutes at 0 and yields only the
        // hour phrase.
        if (minutes >= 1) {
            formattedWaitTime += resources.getQuantityString(R.plurals.inbox_thread_duration_minutes, minutes.toInt())
                .format(minutes)
        }

        // trim removes the trailing space left when only the hour phrase was added.
        return formattedWaitTime.trim()
    }

    companion object {
        private const val SECONDS_PER_MINUTE = 60
        private const val SPACE = ' '
    }
}
