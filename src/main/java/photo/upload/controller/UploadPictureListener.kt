package photo.upload.controller

/**
 * Upload progress callbacks; onPictureTooSmall carries the message shown for a too-small picture.
 */
interface UploadPictureListener {

    fun onUploadError()

    fun onUploadFinished()

    fun onRetry()

    fun onUploadStarted()

    fun onPictureTooSmall(message: String)

}
