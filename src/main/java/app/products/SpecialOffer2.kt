/*
 * Sealed base for offers, so a when over its subclasses can be exhaustive; each subclass supplies
 * a code and start and end timestamps with offsets.
 */
package app.products

import java.time.OffsetDateTime

sealed class SpecialOffer2 {
    abstract val code: String
    abstract val endDate: OffsetDateTime
    abstract val startDate: OffsetDateTime
}
