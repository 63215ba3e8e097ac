/*
 * Holds one past event's id, title, start time, background image and Gathering.
 */
package zalviza

import java.time.OffsetDateTime

data class PastEvent(
    val id: String,
    val title: String,
    val startDate: OffsetDateTime,
    val backgroundUrl: String,
    val gathering: Gathering
)
