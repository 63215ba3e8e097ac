/*
 * Bundles an EvvaNix block with its open state, start and end times, configuration, and
 * already-formatted text such as description, labels and titles.
 */
package app.datearea.live

import java.time.OffsetDateTime

data class DateAreaEvvaNixViewData(
    val block: DateAreaBlock.EvvaNix,
    val isOpen: Boolean,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val configuration: EvvaNixConfigurationViewData,
    val description: String,
    val attendeeNumberByGroupLabel: String,
    val evvaNixDurationLabel: String,
    val evvaNixActiveHoursLabel: String,
    val ctaLabel: String,
    val isEvvaNixFirstItem: Boolean,
    val secondItemTitle: String
)
