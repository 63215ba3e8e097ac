/*
 * Outcome of getting a photo: displayable error text, or the file with its origin.
 */
package photo.upload.presentation

import java.io.File
import pictures.PhotoOrigin

sealed class GetPhotoFileState {

    data class Error(val text: String) : GetPhotoFileState()
    data class Success(val photoFile: File, val pictureOrigin: PhotoOrigin) : GetPhotoFileState()

}
