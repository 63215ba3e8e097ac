package passbreaker

import viewdata.ReactivationViewData

/** The pass breaker row of a list: the member's pass that can still be reactivated. */
data class PassBreakerItem(val content: ReactivationViewData)
