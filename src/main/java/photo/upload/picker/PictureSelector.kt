package photo.upload.picker

import android.net.Uri

import pictures.PhotoOrigin

/**
 * Select a picture from an image picker.
 */
interface PictureSelector {

    /**
     * Select a picture from an origin
     * @param uri uri returned by the image picker
     * @param pictureOrigin origin of the picture
     */
    fun selectPicture(uri: Uri?, pictureOrigin: PhotoOrigin)
}
