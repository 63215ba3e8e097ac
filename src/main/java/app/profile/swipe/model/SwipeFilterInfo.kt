package app.profile.swipe.model

import java.time.OffsetDateTime

/**
 * Where the live dating card goes in the page, and the dates of the session it announces.
 */
data class SwipeFilterInfo(
    val position: Int,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime
)
