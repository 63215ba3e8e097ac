/*
 * Offer variant with the same fields as the other two; only its type tells them apart.
 */
package app.products

import java.time.OffsetDateTime

data class ThirtySpecialOffer(
    override val code: String, 
    override val startDate: OffsetDateTime, 
    override val endDate: OffsetDateTime
) : SpecialOffer2()
