package photo.upload.picker

import app.photo.PhotoOrigin

import java.io.File

/**
 * Receives the result of a picture selection: a file or an error.
 */
interface PictureSelectorView {

    fun showPhoto(photoFile: File, localMediaOrigin: PhotoOrigin)

    fun showError(throwable: Throwable)
}
