/*
 * Turns a picked photo URI into a compressed File for upload, or fails with a
 * GetPhotoFileException. The minimum size comes from remote config. The URI must then pass the
 * type check and the size check before the file is compressed.
 */
package photo.upload.repository

import android.net.Uri
import image.compress.ImageCompressor
import net.jalvivia.android.photo.upload.core.GetPhotoFileDefinitionException
import net.jalvivia.android.photo.upload.core.GetPhotoFileException
import net.jalvivia.android.photo.upload.core.GetPhotoFileTypeException
import androidx.core.net.toFile
import photo.upload.picker.PhotoFileRepository
import photo.upload.picker.PhotoUriChecker
import java.io.File
import remoteconfig.RemoteConfigProvider

class PhotoFileRepositoryImpl(
    private val imageCompressor: ImageCompressor,
    private val fileChecker: PhotoUriChecker,
    private val remoteConfig: RemoteConfigProvider,
) : PhotoFileRepository {

    /**
     * Check if the [photoUri] is ok to be compressed and used to upload on the server
     * @throws GetPhotoFileException
     * @return a [File]
     */
    override fun getPhotoFile(photoUri: Uri?): File {
        try {
            // A missing min_definition value or a null photoUri makes requireNotNull throw
            // IllegalArgumentException.
            val minimumPhotoSize: Int =
                requireNotNull(remoteConfig.getNamespace("upload_photo").getInt("min_definition")).toInt()
            requireNotNull(photoUri)
            // The extension check reads no file, so it runs before canAccess, which decodes the
            // image bounds.
            if (!fileChecker.isValid(photoUri)) throw GetPhotoFileTypeException("$photoUri is not a valid type")
            if (!fileChecker.canAccess(photoUri, minimumPhotoSize)) {
                throw GetPhotoFileDefinitionException(
                    minimumPhotoSize,
                    "$photoUri is too small"
                )
            }
            val file: File =
                imageCompressor.compress(photoUri.toFile())
                    ?: throw GetPhotoFileException("compression failed")
            return file
        } catch (exception: IllegalArgumentException) {
            // An IllegalArgumentException, whether from requireNotNull or from toFile on a
            // non-file URI scheme, is rethrown as GetPhotoFileException with the original as its
            // cause.
            throw GetPhotoFileException(cause = exception)
        }
    }
}
