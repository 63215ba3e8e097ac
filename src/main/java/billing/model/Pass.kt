/*
 * Holds a billing pass's validity window, label and optional next bill date, and toString prints
 * all four fields.
 */
package billing.model

import java.time.OffsetDateTime

data class Pass(
        val startDate: OffsetDateTime,
        val endDate: OffsetDateTime,
        val label: String,
        val nextBillDate: OffsetDateTime?,
) {
    override fun toString(): String {
        return "Pass(startDate=" + startDate + ", endDate=" + endDate +
        ", label=" + label + ", nextBillDate=" + nextBillDate + ")"
    }
}
