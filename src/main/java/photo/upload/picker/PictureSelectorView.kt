/*
 * Displays a selected photo file with its origin, or any error.
 */
package photo.upload.picker

import pictures.PhotoOrigin

import java.io.File

interface PictureSelectorView {

    fun showPhoto(photoFile: File, localMediaOrigin: PhotoOrigin)

    fun showError(throwable: Throwable)
}
