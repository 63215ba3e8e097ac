/*
 * Holds an option's start date, end date and label, and toString prints them under the name
 * Option.
 */
package billing.model

import java.time.OffsetDateTime

data class SubscriptionOption(
        val startDate: OffsetDateTime,
        val endDate: OffsetDateTime,
        val label: String,
) {
    override fun toString(): String {
        return "Option(startDate=" + startDate + ", endDate=" +
        endDate + ", label=" +
        label + ")"
    }
}
