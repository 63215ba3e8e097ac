/*
 * Links each special offer type to the string code that identifies it.
 */
package specialoffer.model

enum class SpecialOfferType(val code: String) {
    PERCENTAGE_LIST_30("PERCENTAGE_LIST-30"),
    PERCENTAGE_LIST_50("PERCENTAGE_LIST-50"),
    MONTH_FREE("MONTH_FREE"),
    AGGRESSIVE_PROMO("AGGRESSIVE_PROMO");

    companion object {
        /**
         * Matching on code is exact, so null or unknown codes return null; for example,
         * "PERCENTAGE_LIST_30", with an underscore instead of the hyphen, also returns null.
         */
        fun fromCode(code: String?): SpecialOfferType? = when (code) {
            PERCENTAGE_LIST_30.code -> PERCENTAGE_LIST_30
            PERCENTAGE_LIST_50.code -> PERCENTAGE_LIST_50
            MONTH_FREE.code -> MONTH_FREE
            AGGRESSIVE_PROMO.code -> AGGRESSIVE_PROMO
            else -> null
        }
    }
}
