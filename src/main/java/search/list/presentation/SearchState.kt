/*
 * Holds the states a search results screen can be in: loading, error, empty, or one of three list
 * variants that carry search items and an optional results count, so a `when` over them can be
 * exhaustive.
 */
package search.list.presentation

public sealed class SearchState {

    public object Loading : SearchState()
    public object Error : SearchState()
    public object Empty : SearchState()

    /**
     * Only this variant feeds the member list view. A false `completed` shows a loading footer,
     * and its `FeedItem.Member` items become the members.
     */
    public data class List(
        val items: kotlin.collections.List<SearchItem>,
        val completed: Boolean,
        val extendedModeStartIndex: Int? = null,
        val extendedModeRequestUUID: String? = null,
        val resultsCount: String? = null,
    ) : SearchState()

    /**
     * Unlike `List`, this variant has no completion flag, and both breaker strings are required.
     */
    public data class PaymentList(
        val items: kotlin.collections.List<SearchItem>,
        val resultsCount: String? = null,
        val breakerPaymentTitle: String,
        val breakerPaymentCta: String,
    ) : SearchState()

    public data class PaymentProcessImpossibleList(
        val items: kotlin.collections.List<SearchItem>,
        val resultsCount: String? = null,
    ) : SearchState()
}
