/*
 * Describes one finished boost. Both the end date and the notification count may be null.
 */
package boost2

import java.time.OffsetDateTime

data class EndedBoost(val endDate: OffsetDateTime?, val notificationCount: Int?)
