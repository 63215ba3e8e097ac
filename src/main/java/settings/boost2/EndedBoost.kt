/*
 * A finished boost's end date and notification count, both nullable.
 */
package settings.boost2

import java.time.OffsetDateTime

data class EndedBoost(
    val endDate: OffsetDateTime?,
    val notificationCount: Int?
)
