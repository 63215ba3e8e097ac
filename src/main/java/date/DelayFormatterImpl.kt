/*
 * Shows the time left until a moment as zero-padded hours and minutes, with seconds on request, or
 * a placeholder.
 */
package date

import java.text.DecimalFormat
import java.time.Clock
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

@Suppress("MagicNumber")
class DelayFormatterImpl(
    private val clock: Clock
) : DelayFormatter {

    companion object {
        const val placeholder = "--:--"
    }

    override fun formatDelayUntil(time: OffsetDateTime?, withSeconds: Boolean): String =
        if (time == null) {
            placeholder
        } else {
            val now = OffsetDateTime.now(clock)

            when {
                // A target already in the past also gives the placeholder rather than a negative
                // span.
                now.until(time, ChronoUnit.SECONDS) < 0L -> placeholder
                else -> {
                    val hoursFormat = "00"
                    val format = DecimalFormat(hoursFormat)
                    // Hours are not wrapped at 24, and the 00 pattern only sets a minimum width,
                    // so 100 hours ahead prints 100.
                    val hours = now.until(time, ChronoUnit.HOURS).let(format::format)
                    // Each unit is truncated on its own, so 1 h 5 min 9 s ahead gives 01:05, or
                    // 01:05:09 with seconds.
                    val minutes = now.until(time, ChronoUnit.MINUTES).rem(60).let(format::format)

                    if (withSeconds) {
                        val seconds = now.until(time, ChronoUnit.SECONDS).rem(60).let(format::format)
                        "$hours:$minutes:$seconds"
                    } else {
                        "$hours:$minutes"
                    }
                }
            }
        }
}
