/*
 * Declares a label for the time left until an end date.
 */
package date

import java.time.OffsetDateTime

interface RemainingTimeFormatter {

    fun formatRemaining(endDate: OffsetDateTime): String
}
