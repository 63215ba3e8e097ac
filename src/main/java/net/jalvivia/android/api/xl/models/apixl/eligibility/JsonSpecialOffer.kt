/*
 * Describes one special offer by its type string, a start and end LocalDateTime, and an optional
 * alsoEligibleWithoutSo flag.
 */
package net.jalvivia.android.api.xl.models.apixl.eligibility

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class JsonSpecialOffer(
        var soType: String,
        var startDate: LocalDateTime,
        var endDate: LocalDateTime,
        var alsoEligibleWithoutSo: Boolean?) {

    /**
     * Prints all four properties under their own names.
     */
    override fun toString(): String {
        return "JsonSpecialOffer(soType=$soType, startDate=$startDate, endDate=$endDate, alsoEligibleWithoutSo=$alsoEligibleWithoutSo)"
    }
}
