/*
 * Edit-profile screen state: either loading, or success carrying the gallery data.
 */
package app.editprofile

sealed class ViewState {
    object Loading : ViewState()

    data class Success(
        val viewData: ProfileGalleryViewData
    ) : ViewState()
}
