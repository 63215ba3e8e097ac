/*
 * Callbacks that receive each outcome of a photo deletion attempt.
 */
package deletephoto2

interface DeletePhotoPresenter {

    fun onPhotoDeleted()

    fun onVerificationRequired(id: String)

    fun onPortraitRequired()

    fun onError(error: Throwable)

}
