/*
 * Holds a labelled time span given by start and end timestamps.
 */
package payment.cancelflow

import java.time.OffsetDateTime

data class Option(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val label: String
)
