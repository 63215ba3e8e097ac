/*
 * Counts the calendar days between a registration instant and now, both taken in the clock's time
 * zone.
 */
package date

import java.time.Clock
import java.time.Duration
import java.time.Instant

object DaysSinceCalculator {

    fun daysSince(registrationDate: Instant, clock: Clock): Long =
        Instant.now(clock)
            .startOfDay(clock)
            .run {
                val registrationInstant = registrationDate.startOfDay(clock)
                // Both ends are cut to midnight first, so a registration at 23:00 yesterday gives
                // 1 at 01:00 today, although only two hours have passed.
                Duration.between(registrationInstant, this).toDays()
            }

    /**
     * Nanoseconds are reset as well, so no fraction of a second remains.
     */
    private fun Instant.startOfDay(clock: Clock): Instant =
        atZone(clock.zone)
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .withNano(0)
            .toInstant()
}
