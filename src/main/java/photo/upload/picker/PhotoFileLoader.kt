/*
 * Resolves the picker's Uri to a file through the repository and hands it, with its origin, to the
 * view. Each of the three file-lookup exceptions goes to the view's error callback instead of
 * propagating.
 */
package photo.upload.picker

import android.net.Uri

import pictures.PhotoOrigin

import net.jalvivia.android.photo.upload.core.GetPhotoFileDefinitionException
import net.jalvivia.android.photo.upload.core.GetPhotoFileException
import net.jalvivia.android.photo.upload.core.GetPhotoFileTypeException

class PhotoFileLoader(private val repository: PhotoFileRepository, private val presenter: PictureSelectorView) : PictureSelector {

    override fun selectPicture(uri: Uri?, pictureOrigin: PhotoOrigin) {
        try {
            // The nullable Uri reaches the repository unchecked.
            presenter.showPhoto(repository.getPhotoFile(uri), pictureOrigin)
        } catch (e: GetPhotoFileException) {
            presenter.showError(e)
        } catch (e: GetPhotoFileTypeException) {
            presenter.showError(e)
        } catch (e: GetPhotoFileDefinitionException) {
            presenter.showError(e)
        }
    }
}
