/*
 * Contract for receiving a loaded list of photo slots or a loading failure.
 */
package app.choosephoto.presentation

internal interface ChoosePhotoListener {

    fun onPhotosLoaded(placeholders: List<ChoosePhotoViewData>, isBrameDor: Boolean)

    fun onError(throwable: Throwable)
}
