/*
 * Sealed load outcome for the merged inbox, where only Success carries data to render.
 */
package inbox.view

sealed interface MergedInboxResult {
    object LoadingResult : MergedInboxResult
    data class Success(val data: MergedInboxViewData) : MergedInboxResult
    object ErrorResult : MergedInboxResult
    object EmptyResult : MergedInboxResult
}
