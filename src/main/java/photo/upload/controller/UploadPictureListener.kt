package photo.upload.controller

/**
 * Upload progress callbacks; onPictureUploaded carries the URL of the stored picture.
 */
internal interface UploadPictureListener {

    fun onStart()

    fun onCancel()

    fun onRetry()

    fun onComplete()

    fun onPictureUploaded(pictureUrl: String)

}
