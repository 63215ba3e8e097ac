package photo.upload.picker

import android.net.Uri

import net.jalvivia.android.photo.upload.core.GetPhotoFileDefinitionException
import net.jalvivia.android.photo.upload.core.GetPhotoFileException
import net.jalvivia.android.photo.upload.core.GetPhotoFileTypeException

import java.io.File

/**
 * Repository which can retrieve a [File] for the desired [Uri].
 */
interface PhotoFileRepository {

    /**
     * Retrieve the [File] from the [Uri].
     * @param uri uri returned by the image picker
     * @return a File object related to the uri
     */
    @Throws(GetPhotoFileException::class, GetPhotoFileDefinitionException::class, GetPhotoFileTypeException::class)
    fun getPhotoFile(uri: Uri?): File
}
