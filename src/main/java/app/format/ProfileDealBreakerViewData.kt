/*
 * Holds the ordered deal-breaker options together with their formatted title.
 */
package app.format

data class ProfileDealBreakerViewData(
    val dealBreakerListViewData: List<Option>,
    val dealBreakerTitle: String
)
