/*
 * Immutable data for the cancel flow: nickname, remaining boost count and end date.
 */
package payment.cancelflow

import java.time.OffsetDateTime

data class ObteVanFlowInfo(val nickName: String,
                            val remainingBoostsCount: Int,
                            val endDate: OffsetDateTime
)
