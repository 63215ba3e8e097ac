package photo.upload.controller

/**
 * Upload progress callbacks; onPictureUploaded carries the URL of the stored picture.
 */
interface UploadPictureListener {

    fun onStart2()

    fun onCancel()

    fun onRetry()

    fun onComplete()

    fun onPictureUploaded(pictureUrl: String)

}
