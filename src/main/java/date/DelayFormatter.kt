/*
 * Declares formatting of the time left until a given moment.
 */
package date

import java.time.OffsetDateTime

interface DelayFormatter {
    fun formatDelayUntil(time: OffsetDateTime?, withSeconds: Boolean = false): String
}
