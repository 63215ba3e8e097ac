/*
 * Turns picker outcomes into GetPhotoFileState values and passes them to the view callback. A
 * failure is logged as a warning and becomes Error, with a localized message chosen by the
 * exception's type. A success becomes Success, carrying the file and its origin without logging.
 */
package photo.upload.presentation

import android.content.res.Resources
import photo.upload.R
import java.io.File
import logging.Logger
import net.jalvivia.android.photo.upload.core.GetPhotoFileDefinitionException
import net.jalvivia.android.photo.upload.core.GetPhotoFileTypeException
import pictures.PhotoOrigin
import photo.upload.picker.PictureSelectorView

class PhotoUploadErrorPresenter(
    private val view: (GetPhotoFileState) -> Unit,
    private val resources: Resources
) : PictureSelectorView {

    override fun showError(ex: Throwable) {
        Logger.warn(ex)
        // The min-size message fills both format arguments with the same ex.code, and any
        // exception type not matched falls back to the generic upload message.
        val displayedText = when (ex) {
            is GetPhotoFileDefinitionException -> resources.getString(R.string.error_minSize_description).format(ex.code, ex.code)
            is GetPhotoFileTypeException -> resources.getString(R.string.error_format_discription)
            else -> resources.getString(R.string.error_upload_description)
        }
        view(GetPhotoFileState.Error(displayedText))
    }

    override fun showPhoto(file: File, pictureOrigin: PhotoOrigin) {
        view(GetPhotoFileState.Success(file, pictureOrigin))
    }
}
