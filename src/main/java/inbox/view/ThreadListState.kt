/*
 * Sealed UI state for the thread list, where only ThreadList carries thread view data.
 */
package inbox.view

sealed class ThreadListState {
    data class ThreadList(val viewDataList: List<InboxThreadViewData>) : ThreadListState()
    object EmptyState : ThreadListState()
    object ErrorState : ThreadListState()
    object LoadingState : ThreadListState()
}
