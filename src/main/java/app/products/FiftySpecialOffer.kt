/*
 * Offer variant with a code and a validity window; data class equality compares all three fields.
 */
package app.products

import java.time.OffsetDateTime

data class FiftySpecialOffer(
    override val code: String, 
    override val startDate: OffsetDateTime, 
    override val endDate: OffsetDateTime
) : SpecialOffer2()
