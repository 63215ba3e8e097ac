/*
 * Holds one subscription option: its start and end timestamps plus a label.
 */
package settings.subscription2

import java.time.OffsetDateTime

data class Option(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val label: String,
)
