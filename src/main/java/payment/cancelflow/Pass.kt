/*
 * A labelled time span plus a next bill date, which may be absent.
 */
package payment.cancelflow

import java.time.OffsetDateTime

data class Pass(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val label: String,
    val nextBillDate: OffsetDateTime?,
)
