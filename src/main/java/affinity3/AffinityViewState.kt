/*
 * Lists the three carousel states: loading, empty, and content carrying the ordered view data.
 */
package affinity3

sealed class AffinityViewState {
    object AffinityViewStateLoading : AffinityViewState()

    object AffinityViewStateEmpty : AffinityViewState()

    data class Content(val viewData: List<AffinityCarouselViewData>) : AffinityViewState()
}
