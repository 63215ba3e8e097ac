package photodelete

import deletephoto2.DeletePhotoPresenter
import lf1.b_2

/**
 * Translates presenter callbacks into one PhotoDeleteEvent each, handed to the view lambda.
 */
class PhotoDeleteController(val view: (PhotoDeleteEvent) -> Unit) : DeletePhotoPresenter {

    override fun onPhotoDeleted() = view(PhotoDeleteEvent.Cancel)
    override fun onVerificationRequired(id: String) = view(PhotoDeleteEvent.Delete(id))
    override fun onPortraitRequired() = view(PhotoDeleteEvent.Confirm)

    /**
     * Every failure becomes the single Error event; the throwable never reaches the view.
     */
    override fun onError(e: Throwable) {
        b_2.a.H("Upload Photo Delete").y(e)
        view(PhotoDeleteEvent.Error)
    }

}
