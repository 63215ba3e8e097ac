/*
 * Deletes a picture by id through PictureApi and reports any failure as
 * DeletePhotoRepository.DeletePhotoException, whether the failure is a cause on the returned value
 * or a thrown XlException.
 */
package deletephoto3

import api.endpoints.PictureApi
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.deletephoto.core.DeletePhotoRepository

internal class DeletePhotoRepositoryImpl(
    private val picturesService: PictureApi
) : DeletePhotoRepository {
    @Throws(InterruptedException::class)
    override fun deletePhoto(id: String) {
        try {
            // A call that returns normally can still carry a non-null cause, which is treated as
            // failure; a null cause means success.
            picturesService.deletePicture(id)
                .cause?.let { error ->
                    throw DeletePhotoRepository.DeletePhotoException(error)
                }
        } catch (error: XlException) {
            // Only XlException is wrapped here; exceptions of other types pass out of this method
            // unwrapped.
            throw DeletePhotoRepository.DeletePhotoException(cause = error)
        }

    }
}
