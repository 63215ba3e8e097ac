/*
 * Turns delete-photo presenter callbacks into PhotoDeleteEvent values passed to a single view
 * function. Errors are logged under a fixed tag before Error is sent.
 */
package photodelete

import deletephoto2.DeletePhotoPresenter
import timber.log.Timber

class PhotoDeleteController(val view: (PhotoDeleteEvent) -> Unit) : DeletePhotoPresenter {

    override fun onPhotoDeleted() = view(PhotoDeleteEvent.Cancel)
    /**
     * The id from this callback is carried on inside the Delete event.
     */
    override fun onVerificationRequired(id: String) = view(PhotoDeleteEvent.Delete(id))
    override fun onPortraitRequired() = view(PhotoDeleteEvent.Confirm)

    override fun onError(e: Throwable) {
        Timber.tag("Upload Photo Delete").e(e)
        view(PhotoDeleteEvent.Error)
    }

}
