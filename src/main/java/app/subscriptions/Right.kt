/*
 * One granted option type with optional start and end dates. A missing bound is open, and both
 * bounds are exclusive, so the exact start instant is not active.
 */
package app.subscriptions

import java.time.OffsetDateTime

data class Right(
        val type: OptionType,
        val startDate: OffsetDateTime? = null,
        val endDate: OffsetDateTime? = null
) {

    fun isActiveAt(dateTime: OffsetDateTime) = isAfterStart(dateTime) && isBeforeEnd(dateTime)

    private fun isBeforeEnd(start: OffsetDateTime): Boolean = endDate == null || start.isBefore(endDate)

    private fun isAfterStart(start: OffsetDateTime): Boolean = startDate == null || start.isAfter(startDate)

}
