/*
 * The mini profile screen's states: loaded data, failure, or empty.
 */
package miniprofile.viewmodel

sealed class ViewState {
    data class Success(
        val viewData: MiniProfileViewData
    ) : ViewState()
    object Failure : ViewState()
    object Empty : ViewState()
}
