/*
 * Offer variant; two instances with the same code and dates compare equal.
 */
package app.products

import java.time.OffsetDateTime

data class FirstMonthSpecialOffer(
    override val code: String, 
    override val startDate: OffsetDateTime, 
    override val endDate: OffsetDateTime
) : SpecialOffer2()
