/*
 * Describes a pass by its period and label; the next bill date may be absent.
 */
package settings.subscription2

import java.time.OffsetDateTime

data class Pass(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val label: String,
    val nextBillDate: OffsetDateTime?
)
